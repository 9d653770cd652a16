package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Publishing works (job J10): picture and voice uploads (artist/uploadImg, artist/uploadMp3: the
 * file is kept and its address answered), the publish itself (artist/v4/uploadWork: a row in
 * "works" for the signed-in user; refused without pictures), and an artist's home page as the Me
 * page reads it (artist/v4/artistHome/artistInfo, artist/v4/artistHome/work: that user's works,
 * newest first, by pageIndex).
 */
public final class PublishEndpoints {

    /** Works per page on the artist's home page. */
    static final int PAGE_SIZE = 10;

    private PublishEndpoints() {
    }

    /** The uploaded picture at that address of this server; null when it is none or unreadable. */
    static BufferedImage picture(Store store, String address) {
        int at = address.lastIndexOf("/uploads/");
        if (at < 0 || !address.substring(at + 9).matches("\\d+")) {
            return null;
        }
        int number = Integer.parseInt(address.substring(at + 9));
        byte[] content;
        synchronized (store) {
            if (number < 1 || number > store.uploads.size()) {
                return null;
            }
            content = store.uploads.get(number - 1);
        }
        try {
            return ImageIO.read(new ByteArrayInputStream(content));
        } catch (IOException e) {
            return null;
        }
    }

    static void register(ApiServer server) {
        ApiServer.Endpoint upload = new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.user();
                return call.required("imgFile");
            }
        };
        server.user("artist/uploadImg", "result", upload);
        server.user("artist/uploadMp3", "result", upload);
        server.user("artist/v4/uploadWork", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                String pictures = call.param("worksPic");
                if (pictures == null || pictures.trim().isEmpty()) {
                    throw new ApiException("400", "请上传作品图片");
                }
                Map<String, Object> work = new LinkedHashMap<String, Object>();
                work.put("userId", Store.id(user));
                work.put("author", user.get("userName"));
                work.put("worksPic", pictures);
                work.put("picUrl", pictures.split(",")[0]);
                // The first picture's size, read from its upload, as the work's width and height.
                BufferedImage first = picture(call.store, pictures.split(",")[0]);
                work.put("worksWidth", first == null ? "0" : String.valueOf(first.getWidth()));
                work.put("worksHeight", first == null ? "0" : String.valueOf(first.getHeight()));
                work.put("worksSize", call.param("worksSize"));
                work.put("worksDesc", call.param("worksDesc"));
                work.put("sellType", call.param("sellType"));
                work.put("sellPrice", call.intParam("sellPrice", 0));
                work.put("labelIds", call.param("labelIds"));
                work.put("customLabel", call.param("customLabel"));
                work.put("workAudio", call.param("workAudio"));
                work.put("workSrc", 1);
                work.put("createAt", Store.now());
                return Store.id(call.store.insert("works", work));
            }
        });
        server.user("artist/v4/artistHome/artistInfo", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                Map<String, Object> artist = call.store.find("users", call.intParam("artistId", 0));
                if (artist == null) {
                    throw new ApiException("404", "用户不存在");
                }
                return AccountEndpoints.shown(artist);
            }
        });
        server.user("artist/v4/artistHome/work", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                int artistId = call.intParam("artistId", 0);
                List<Map<String, Object>> works = new ArrayList<Map<String, Object>>();
                synchronized (call.store) {
                    for (Map<String, Object> work : call.store.table("works")) {
                        if (work.get("userId") instanceof Number && ((Number) work.get("userId")).intValue() == artistId) {
                            works.add(0, work);
                        }
                    }
                }
                int from = Math.min((Math.max(call.intParam("pageIndex", 1), 1) - 1) * PAGE_SIZE, works.size());
                return new ArrayList<Map<String, Object>>(works.subList(from, Math.min(from + PAGE_SIZE, works.size())));
            }
        });
    }

    /** For tests: that user's works, oldest first. */
    public static List<Map<String, Object>> published(ApiServer server, int userId) {
        List<Map<String, Object>> works = new ArrayList<Map<String, Object>>();
        synchronized (server.store) {
            for (Map<String, Object> work : server.store.table("works")) {
                if (Integer.valueOf(userId).equals(work.get("userId"))) {
                    works.add(new LinkedHashMap<String, Object>(work));
                }
            }
        }
        return works;
    }
}

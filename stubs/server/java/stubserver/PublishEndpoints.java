package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Publishing works (job J10): picture and voice uploads (artist/uploadImg, artist/uploadMp3: the
 * file is kept and its address answered), the publish itself (artist/v4/uploadWork: a row in
 * "works" for the signed-in user; refused without pictures). The Me page reads the works back
 * through ProfileEndpoints.
 */
public final class PublishEndpoints {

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
                // A multipart file is kept already (its address is the value); the app's
                // uploadImg sends the picture Base64-encoded in the field instead.
                String file = call.required("imgFile");
                return file.contains("/uploads/") ? file : call.store.saveUpload(Base64.getMimeDecoder().decode(file));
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

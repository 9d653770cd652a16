package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Publishing works: picture and voice uploads (artist/uploadImg, artist/uploadMp3: the
 * file is kept and its address answered), the publish itself (artist/v4/uploadWork: a row in
 * "works" for the signed-in user, in no exhibition (exhibitId 0); refused without pictures), a
 * video upload (artist/uploadMp4), the
 * works label library (artist/worksLabelDatabase, seed publish.json), an artist's works
 * (artist/listArtistWorks, newest first) and deleting one's own (deleteArtistWorksByWorksId). The
 * Me page reads the works back through ProfileEndpoints.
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
        server.user("artist/uploadMp4", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.user();
                String file = call.required("videoFile");
                if (!file.contains("/uploads/")) {
                    throw new ApiException("400", "请上传视频文件");
                }
                return file;
            }
        });
        server.user("artist/worksLabelDatabase", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                List<Map<String, Object>> labels = new ArrayList<Map<String, Object>>(call.store.table("worksLabels"));
                Collections.sort(labels, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> a, Map<String, Object> b) {
                        return DiscoverEndpoints.number(a.get("recommendOrder")) - DiscoverEndpoints.number(b.get("recommendOrder"));
                    }
                });
                return labels;
            }
        });
        server.user("artist/listArtistWorks", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                return DiscoverEndpoints.page(call, ProfileEndpoints.worksOf(call.store, call.intParam("userId", 0)));
            }
        });
        server.user("artist/deleteArtistWorksByWorksId", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                int userId = Store.id(call.user());
                List<String> ids = Arrays.asList(call.required("worksId").split(","));
                synchronized (call.store) {
                    List<Map<String, Object>> own = new ArrayList<Map<String, Object>>();
                    for (Map<String, Object> work : call.store.table("works")) {
                        if (ids.contains(String.valueOf(Store.id(work)))) {
                            if (DiscoverEndpoints.number(work.get("userId")) != userId) {
                                throw new ApiException("403", "只能删除自己的作品");
                            }
                            own.add(work);
                        }
                    }
                    call.store.table("works").removeAll(own);
                    return own.isEmpty() ? 0 : 1;
                }
            }
        });
        server.user("artist/v4/uploadWork", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                String pictures = call.param("worksPic");
                if (pictures == null || pictures.trim().isEmpty()) {
                    throw new ApiException("400", "请上传作品图片");
                }
                Map<String, Object> work = new LinkedHashMap<String, Object>();
                work.put("exhibitId", 0);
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

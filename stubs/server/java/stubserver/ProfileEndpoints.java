/*
 * Part of the stand-in API server (see ApiServer): the personal and artist home pages:
 * a user's profile for the page's header, an artist's works on the works tab and the topics the
 * artist published on the status tab (artistHome/status), newest first, paged as the app asks; the
 * introduction tab (artistHome/introduce: city, introduction, exhibitions and the artist labels of
 * labelIds) and the exhibitions tab (exhibit/artsJoinExhibits: the exhibitions holding the artist's
 * works). Reads the users and works tables (seed in stubs/server/seed/accounts.json, works.json and
 * community.json); the profile is edited through AccountEndpoints (baseInfoSecond, the update), the
 * introductions here (updatePersonalProfile, artist/v4/editIntro).
 */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ProfileEndpoints {

    private ProfileEndpoints() {
    }

    /** The user's works, newest first. */
    static List<Map<String, Object>> worksOf(Store store, int userId) {
        List<Map<String, Object>> works = new ArrayList<Map<String, Object>>();
        synchronized (store) {
            for (Map<String, Object> work : store.table("works")) {
                if (DiscoverEndpoints.number(work.get("userId")) == userId) {
                    works.add(work);
                }
            }
        }
        Collections.reverse(works);
        return works;
    }

    /** An artist's shared page (/artist/N.html): the name and self description; null for other paths. */
    static String descPage(Store store, String path) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/artist/(\\d+)\\.html").matcher(path);
        Map<String, Object> user = m.matches() ? store.find("users", Integer.parseInt(m.group(1))) : null;
        return user == null ? null : CrowdEndpoints.page(user.get("userName"), user.get("selfDesc"));
    }

    static void register(ApiServer server) {
        server.user("artist/v4/artistHome/artistInfo", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> viewer = call.viewer();
                Map<String, Object> user = call.store.find("users", call.intParam("artistId", 0));
                if (user == null) {
                    throw new ApiException("20006", "用户不存在");
                }
                Map<String, Object> shown = SocialEndpoints.userShown(call.store, user, viewer);
                // the page the artist page's share links to (descPage)
                shown.put("artistShareUrl", call.store.address + "/artist/" + Store.id(user) + ".html");
                return shown;
            }
        });
        server.user("artist/v4/artistHome/work", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                // each with its likes and whether the viewer likes it: the row's heart and count (goodTimes), as the work's page counts them
                Map<String, Object> viewer = call.viewer();
                List<Map<String, Object>> works = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> work : DiscoverEndpoints.page(call, worksOf(call.store, call.intParam("artistId", 0)))) {
                    Map<String, Object> shown = WorkEndpoints.shownWork(call.store, work);
                    SocialEndpoints.putPraises(call.store, shown, viewer);
                    shown.put("goodTimes", shown.get("praiseCount"));
                    works.add(shown);
                }
                return works;
            }
        });
        server.user("artist/v4/artistHome/status", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> viewer = call.viewer();
                int artistId = call.intParam("artistId", 0);
                List<Map<String, Object>> topics = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> topic : DiscoverEndpoints.topics(call.store, DiscoverEndpoints.USER_TOPIC, 0, false)) {
                    if (DiscoverEndpoints.number(topic.get("userId")) == artistId) {
                        topics.add(topic);
                    }
                }
                return DiscoverEndpoints.page(call, DiscoverEndpoints.topicViews(call.store, viewer, topics));
            }
        });
        server.user("updatePersonalProfile", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.user().put("personalProfile", call.param("personalProfile"));
                return null;
            }
        });
        server.user("artist/v4/editIntro", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                Map<String, Object> user = call.user();
                for (String field : new String[] {"labelIds", "personalProfile", "cityName", "joinExhibition"}) {
                    user.put(field, call.param(field));
                }
                return null;
            }
        });
        server.user("artist/v4/artistHome/introduce", "result", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                Map<String, Object> user = call.store.find("users", call.intParam("artistId", 0));
                if (user == null) {
                    throw new ApiException("20006", "用户不存在");
                }
                Map<String, Object> artist = AccountEndpoints.shown(user);
                artist.remove("token");
                List<String> ids = Arrays.asList(String.valueOf(user.get("labelIds")).split(","));
                List<Map<String, Object>> labels = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> label : call.store.table("artistLabels")) {
                    if (ids.contains(String.valueOf(Store.id(label)))) {
                        Map<String, Object> shown = new LinkedHashMap<String, Object>();
                        shown.put("labelId", Store.id(label));
                        shown.put("labelName", label.get("labelName"));
                        labels.add(shown);
                    }
                }
                artist.put("worksLabelList", labels);
                return artist;
            }
        });
        server.user("exhibit/artsJoinExhibits", "data", new ApiServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiException {
                call.viewer();
                int artistId = call.intParam("otherUserId", 0);
                List<Map<String, Object>> exhibits = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> exhibit : call.store.table("exhibitions")) {
                    for (Map<String, Object> work : call.store.table("works")) {
                        if (DiscoverEndpoints.number(work.get("userId")) == artistId
                                && DiscoverEndpoints.number(work.get("exhibitId")) == Store.id(exhibit)) {
                            exhibits.add(ExhibitionEndpoints.listItem(call.store, exhibit));
                            break;
                        }
                    }
                }
                return DiscoverEndpoints.page(call, exhibits);
            }
        });
    }
}

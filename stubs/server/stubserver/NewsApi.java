package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Home, news, the service tab and the web pages on the backend stand-in: the slides, the home
 * icons and service access list of a building, the award records and a user's prizes, news pages
 * with their comments and likes, the 3D house list, the projects list, and the H5 / "mobile/..."
 * pages, served as HTML whose title comes from what the stand-in holds.
 */
final class NewsApi {
    /** Rows per page of news and of comments. */
    static final int NEWS_PAGE = 5;
    static final int COMMENT_PAGE = 10;

    private NewsApi() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        // Slides of the category (cateid) the banner asks for, in their stored order.
        server.route("API/upload/picture", request -> {
            String cateid = request.required("cateid", "缺少分类");
            return Api.ok(store.where("home_slides", "pid", cateid));
        });

        // The home page icons and the life-service access list (comma separated ids) of a building.
        server.route("API/house-access/indexs", request -> {
            String id = request.required("id", "缺少楼盘");
            Map<String, Object> access = store.find("home_access", "house_id", id);
            if (access == null || store.find("houses", "id", id) == null) {
                return Api.fail(400, "该楼盘暂未开通服务");
            }
            List<Map<String, Object>> home = new ArrayList<>();
            for (Map<String, Object> icon : store.where("home_icons", "house_id", id)) {
                Map<String, Object> view = new LinkedHashMap<>();
                view.put("id", icon.get("id"));
                view.put("imgurl", icon.get("imgurl"));
                view.put("name", icon.get("name"));
                home.add(view);
            }
            Map<String, Object> code = new LinkedHashMap<>();
            code.put("access", access.get("access"));
            code.put("home", home);
            List<Object> codes = new ArrayList<>();
            codes.add(code);
            return Api.ok(codes);
        });

        // Latest awards first: the winner's house, phone and award, for the home marquee.
        server.route("API/lottery/award-record", request -> {
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> award : newestFirst(rows(store, "home_awards"), "id")) {
                Map<String, Object> user = store.find("users", "user_id", award.get("user_id"));
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("house_name", houseName(store, award.get("house_id")));
                record.put("mobile", user != null ? user.get("tell") : award.get("mobile"));
                record.put("award_name", award.get("award_name"));
                records.add(record);
            }
            return Api.ok(records);
        });

        // The user's own prizes: the award code and when it expires (ms).
        server.route("API/lottery/my-award", request -> {
            Map<String, Object> user = Api.user(request, store);
            List<Map<String, Object>> prizes = new ArrayList<>();
            for (Map<String, Object> award : newestFirst(store.where("home_awards", "user_id", user.get("user_id")), "id")) {
                Map<String, Object> prize = new LinkedHashMap<>();
                prize.put("add_time", award.get("add_time"));
                prize.put("award", award.get("award"));
                prizes.add(prize);
            }
            return Api.ok(prizes);
        });

        // News, newest first, a page at a time: housenameid 0 is every building, another id that
        // building and the park-wide news; type (sent by the home page) keeps that type only.
        server.route("API/api/index", request -> {
            String house = request.required("housenameid", "缺少楼盘");
            String type = request.param("type");
            Map<String, Object> viewer = store.sessionUser(request.cookies.get(Store.SESSION_COOKIE));
            List<Map<String, Object>> news = new ArrayList<>();
            for (Map<String, Object> article : rows(store, "news_articles")) {
                boolean inHouse = Store.same(house, 0) || Store.same(article.get("houseId"), house)
                        || Store.same(article.get("houseId"), 0);
                if (inHouse && (type == null || Store.same(article.get("type"), type))) {
                    news.add(article);
                }
            }
            news.sort(Comparator.comparing((Map<String, Object> a) -> String.valueOf(a.get("createTime"))).reversed());
            List<Map<String, Object>> page = new ArrayList<>();
            for (Map<String, Object> article : Api.page(news, request.intParam("pagenum", 1), NEWS_PAGE)) {
                page.add(articleView(store, article, viewer));
            }
            return Api.ok(page);
        });

        // One article as the user sees it: whether they liked it, its likes and comment count.
        server.route("API/api/newslist", request -> {
            Map<String, Object> article = article(store, request.required("articleid", "缺少文章"));
            return Api.ok(articleView(store, article, Api.user(request, store)));
        });

        server.route("API/api/commont", request -> {
            Map<String, Object> article = article(store, request.required("articleid", "缺少文章"));
            Map<String, Object> user = Api.user(request, store);
            String content = request.required("content", "请输入评论内容");
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("articleId", String.valueOf(article.get("articleId")));
            comment.put("userId", user.get("user_id"));
            comment.put("userName", user.get("nick_name"));
            comment.put("headImg", user.get("header_img"));
            comment.put("content", content);
            comment.put("createTime", now());
            store.insert("news_comments", "id", comment);
            return Api.ok(null, "评论成功");
        });

        // An article's comments, newest first, a page at a time.
        server.route("API/api/comment-list", request -> {
            Map<String, Object> article = article(store, request.required("articleid", "缺少文章"));
            List<Map<String, Object>> comments = newestFirst(
                    store.where("news_comments", "articleId", article.get("articleId")), "id");
            return Api.ok(Api.page(comments, request.intParam("pagenum", 1), COMMENT_PAGE));
        });

        // A like from a user who has not liked the article adds one; from one who has, takes it back.
        server.route("API/article/like", request -> {
            Map<String, Object> article = article(store, request.required("articleId", "缺少文章"));
            Map<String, Object> user = Api.user(request, store);
            boolean liked = false;
            synchronized (store) {
                for (Map<String, Object> like : store.where("news_likes", "articleId", article.get("articleId"))) {
                    if (Store.same(like.get("userId"), user.get("user_id"))) {
                        store.table("news_likes").remove(like);
                        liked = true;
                    }
                }
                if (!liked) {
                    Map<String, Object> like = new LinkedHashMap<>();
                    like.put("articleId", article.get("articleId"));
                    like.put("userId", user.get("user_id"));
                    store.insert("news_likes", "id", like);
                }
            }
            Map<String, Object> zn = new LinkedHashMap<>();
            zn.put("favour", liked ? "0" : "1");
            return Api.ok(zn, liked ? "已取消点赞" : "点赞成功");
        });

        // Houses with a 3D tour; house_name narrows them to names containing it.
        server.route("API/lease/showings-list", request -> {
            String name = request.param("house_name");
            List<Map<String, Object>> houses = new ArrayList<>();
            for (Map<String, Object> house : rows(store, "home_showings")) {
                if (name == null || String.valueOf(house.get("house_name")).contains(name.trim())) {
                    houses.add(house);
                }
            }
            return Api.ok(houses);
        });

        // The projects a document number can be applied for: the park's buildings.
        server.route("API/wenhao/house", request -> {
            List<Map<String, Object>> projects = new ArrayList<>();
            for (Map<String, Object> house : rows(store, "houses")) {
                Map<String, Object> project = new LinkedHashMap<>();
                project.put("id", String.valueOf(house.get("id")));
                project.put("housename", house.get("housename"));
                projects.add(project);
            }
            return Api.ok(projects);
        });

        // The H5 pages, one route each, titled from the stored page.
        for (Map<String, Object> page : rows(store, "home_pages")) {
            String name = String.valueOf(page.get("page"));
            server.route("API/h5/" + name, request -> h5Page(store, name, request));
        }

        // A house's 3D tour, by house id.
        server.route("API/h5/d-fang", request -> {
            Map<String, Object> house = store.find("home_showings", "house_id", request.param("id"));
            if (house == null) {
                return missing();
            }
            return Reply.html(house.get("house_name") + " 3D看房",
                    "<h1>" + house.get("house_name") + "</h1><p>" + house.get("address") + "</p>");
        });

        // A notice page (the agreement is one) by id and category.
        server.route("mobile/default/proery-notice", request -> {
            Map<String, Object> notice = store.find("home_notices", "id", request.param("id"));
            if (notice == null || !Store.same(notice.get("cateid"), request.param("cateid"))) {
                return missing();
            }
            return Reply.html(String.valueOf(notice.get("title")),
                    "<h1>" + notice.get("title") + "</h1><p>" + notice.get("content") + "</p>");
        });
    }

    /**
     * A service page. The lucky draw is the user's draw for a building (user_id, house_id) and its
     * title names the building; the award list shows the stored awards.
     */
    private static Reply h5Page(Store store, String name, Request request) {
        Map<String, Object> page = store.find("home_pages", "page", name);
        String title = String.valueOf(page.get("title"));
        StringBuilder body = new StringBuilder("<h1>").append(title).append("</h1>");
        if ("luck-draw".equals(name)) {
            Map<String, Object> user = store.find("users", "user_id", request.param("user_id"));
            String house = houseName(store, request.param("house_id"));
            if (user == null || house == null) {
                return missing();
            }
            title = title + " - " + house;
            body.append("<p>").append(user.get("nick_name")).append("</p>");
        } else if ("luck-list".equals(name)) {
            for (Map<String, Object> award : newestFirst(rows(store, "home_awards"), "id")) {
                body.append("<p>").append(houseName(store, award.get("house_id"))).append(' ')
                        .append(award.get("award_name")).append("</p>");
            }
        }
        return Reply.html(title, body.toString());
    }

    private static Reply missing() {
        return Reply.html("页面不存在", "<p>页面不存在</p>").status(404);
    }

    private static Map<String, Object> article(Store store, String id) {
        Map<String, Object> article = store.find("news_articles", "articleId", id);
        if (article == null) {
            throw new Api.Refusal(400, "文章不存在");
        }
        return article;
    }

    /** The News bean's fields: likes counted, favour for the viewer (none: false). */
    private static Map<String, Object> articleView(Store store, Map<String, Object> article, Map<String, Object> viewer) {
        Map<String, Object> view = new LinkedHashMap<>(article);
        view.remove("type");
        List<Map<String, Object>> likes = store.where("news_likes", "articleId", article.get("articleId"));
        boolean favour = false;
        for (Map<String, Object> like : likes) {
            favour |= viewer != null && Store.same(like.get("userId"), viewer.get("user_id"));
        }
        view.put("stars", likes.size());
        view.put("favour", favour);
        view.put("comment_count", store.where("news_comments", "articleId", article.get("articleId")).size());
        String house = houseName(store, article.get("houseId"));
        view.put("house_name", house != null ? house : "园区");
        return view;
    }

    private static String houseName(Store store, Object id) {
        Map<String, Object> house = store.find("houses", "id", id);
        return house == null ? null : String.valueOf(house.get("housename"));
    }

    /** A copy of a table's rows, taken while no request changes it. */
    private static List<Map<String, Object>> rows(Store store, String table) {
        synchronized (store) {
            return new ArrayList<>(store.table(table));
        }
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows, String idField) {
        List<Map<String, Object>> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparing((Map<String, Object> row) -> ((Number) row.get(idField)).longValue()).reversed());
        return sorted;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}

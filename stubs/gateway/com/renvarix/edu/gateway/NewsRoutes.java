/*
 * Gateway stand-in: news categories, paged article lists, one article and its picture.
 */
package com.renvarix.edu.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Answers the four news routes from the gateway's in-memory "news" data: the categories whose
 * columnid matches the request, one page of a category's articles, the one article whose id equals
 * the whole raw body text, and a picture that is always the same 160x90 solid-colour PNG whatever
 * the request asks for.
 */
class NewsRoutes {
    static void register(Gateway g) {
        g.route("/channel/getIndexNews", NewsRoutes::types);
        g.route("/channel/getNewsList", NewsRoutes::list);
        g.route("/channel/newsinfo", NewsRoutes::info);
        g.route("/channel/newsimg", NewsRoutes::image);
    }

    private static JsonArray news(Request r, String part) {
        return r.gateway.db.getAsJsonObject("news").getAsJsonArray(part);
    }

    /** The categories under the column the body names. */
    static JsonObject types(Request r) {
        JsonArray types = new JsonArray();
        for (JsonElement type : news(r, "types")) {
            if (type.getAsJsonObject().get("columnid").getAsString().equals(r.get("columnid"))) {
                types.add(type);
            }
        }
        JsonObject data = new JsonObject();
        data.add("newstype", types);
        return Gateway.reply("000", data);
    }

    /** Page `pager.page` (from 0) of `pager.rows` articles of category `id`. */
    static JsonObject list(Request r) {
        JsonObject pager = r.body().getAsJsonObject("pager");
        JsonArray list = new JsonArray();
        for (JsonElement article : news(r, "articles")) {
            if (article.getAsJsonObject().get("typeid").getAsString().equals(r.get("id"))) {
                list.add(article);
            }
        }
        JsonObject data = new JsonObject();
        data.add("newslist", Gateway.page(list, pager.get("page").getAsInt(), pager.get("rows").getAsInt()));
        return Gateway.reply("000", data);
    }

    /** The article whose id is the whole body. */
    static JsonObject info(Request r) {
        for (JsonElement article : news(r, "articles")) {
            if (article.getAsJsonObject().get("id").getAsString().equals(r.form.get("body"))) {
                JsonObject data = new JsonObject();
                data.add("info", article);
                return Gateway.reply("000", data);
            }
        }
        return Gateway.reply("101", null);
    }

    /** Placeholder picture the articles' HTML shows: one solid colour. */
    static byte[] image(Request r) {
        BufferedImage picture = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 160; x++) {
            for (int y = 0; y < 90; y++) {
                picture.setRGB(x, y, new Color(0x90CAF9).getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}

package shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the shop's web service (https://shop.example/webservice1.asmx/NAME), which can't
 * be had here: a server on 127.0.0.1 and a free port that keeps a cart, read from a JSON file, in
 * memory and does each endpoint's work on it. It takes form POSTs and accepts any Key.
 */
public class ShopService {
    public final JsonObject cart;
    private final HttpServer server;

    public ShopService(String cartFile) throws IOException {
        cart = JsonParser.parseString(Files.readString(Paths.get(cartFile))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/webservice1.asmx/", this::handle);
        server.start();
    }

    /** The base address for the app's ShopUrl setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                params.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        String path = exchange.getRequestURI().getPath();
        byte[] body = answer(path.substring(path.lastIndexOf('/') + 1), params).toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private synchronized JsonObject answer(String name, Map<String, String> params) {
        JsonArray shops = cart.getAsJsonArray("ListProduct");
        JsonObject shop = find(shops, "OrderShopID", params.get("OrderShopID"));
        JsonObject product = null;
        for (JsonElement each : shops) {
            JsonObject found = find(products(each), "OrderTempID", params.get("OrderTempID"));
            product = found != null ? found : product;
        }
        JsonPrimitive chk = new JsonPrimitive(Boolean.valueOf(params.get("chk")));
        switch (name) {
            case "getCart":
                return reply(cart.deepCopy(), true, "");
            case "UpdateFeeCheck":
                return set(shop, "IsCheckProduct", chk);
            case "UpdateFeePacked":
                return set(shop, "IsCheckPacked", chk);
            case "UpdateFastDelivery":
                return set(shop, "IsCheckFastDelivery", chk);
            case "UpdateShopNote":
                return set(shop, "Note", new JsonPrimitive(params.get("Note")));
            case "UpdateNote":
                return set(product, "Brand", new JsonPrimitive(params.get("Note")));
            case "UpdateQuantity":
                String quantity = params.get("Quantity");
                if (product == null || !quantity.matches("0*[1-9][0-9]{0,8}")) {
                    return reply(new JsonObject(), false, product == null ? "Not found" : "Quantity must be at least 1");
                }
                int q = Integer.parseInt(quantity);
                product.addProperty("Quantity", q);
                product.addProperty("TotalPriceVN", product.get("PriceVN").getAsDouble() * q);
                product.addProperty("TotalPriceCNY", product.get("PriceCNY").getAsDouble() * q);
                return reply(product.deepCopy(), true, "Saved");
            case "deleteOrderTemp":
                if (shop == null || !products(shop).remove(product)) {
                    return reply(new JsonObject(), false, "Not found");
                }
                if (products(shop).size() == 0) {
                    shops.remove(shop);
                }
                return reply(new JsonObject(), true, "Deleted");
            default:
                return reply(new JsonObject(), false, "Unknown call " + name);
        }
    }

    private static JsonArray products(JsonElement shop) {
        return shop.getAsJsonObject().getAsJsonArray("ListProduct");
    }

    private static JsonObject find(JsonArray list, String key, String id) {
        for (JsonElement each : list) {
            if (each.getAsJsonObject().get(key).getAsString().equals(id)) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject set(JsonObject item, String key, JsonPrimitive value) {
        if (item == null) {
            return reply(new JsonObject(), false, "Not found");
        }
        item.add(key, value);
        return reply(new JsonObject(), true, "Saved");
    }

    private static JsonObject reply(JsonObject reply, boolean success, String message) {
        reply.addProperty("IsSuccess", success);
        reply.addProperty("Message", message);
        return reply;
    }
}

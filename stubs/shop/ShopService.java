package shop;

import com.galrivan.DatHangTrungQuoc.model.ProductModel;
import com.google.gson.Gson;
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
    public final ProductModel cart;
    private final Gson gson = new Gson();
    private final HttpServer server;

    public ShopService(String cartFile) throws IOException {
        cart = gson.fromJson(Files.readString(Paths.get(cartFile)), ProductModel.class);
        cart.IsSuccess = true;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/webservice1.asmx/", this::handle);
        server.start();
    }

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
        byte[] body = answer(path.substring(path.lastIndexOf('/') + 1), params).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private synchronized String answer(String name, Map<String, String> params) {
        ProductModel shop = null;
        ProductModel product = null;
        for (ProductModel each : cart.ListProduct) {
            shop = ("" + each.OrderShopID).equals(params.get("OrderShopID")) ? each : shop;
            for (ProductModel item : each.ListProduct) {
                product = ("" + item.OrderTempID).equals(params.get("OrderTempID")) ? item : product;
            }
        }
        ProductModel found = name.equals("UpdateNote") || name.equals("UpdateQuantity") ? product : shop;
        if (name.equals("getCart")) {
            return gson.toJson(cart);
        } else if (found == null) {
            return reply(false, "Not found");
        }
        boolean chk = Boolean.parseBoolean(params.get("chk"));
        switch (name) {
            case "UpdateFeeCheck":
                found.IsCheckProduct = chk;
                break;
            case "UpdateFeePacked":
                found.IsCheckPacked = chk;
                break;
            case "UpdateFastDelivery":
                found.IsCheckFastDelivery = chk;
                break;
            case "UpdateShopNote":
                found.Note = params.get("Note");
                break;
            case "UpdateNote":
                found.Brand = params.get("Note");
                break;
            case "UpdateQuantity":
                if (!params.get("Quantity").matches("0*[1-9][0-9]{0,8}")) {
                    return reply(false, "Quantity must be at least 1");
                }
                found.Quantity = Integer.parseInt(params.get("Quantity"));
                found.TotalPriceVN = found.PriceVN * found.Quantity;
                found.TotalPriceCNY = found.PriceCNY * found.Quantity;
                ProductModel reply = gson.fromJson(gson.toJson(found), ProductModel.class);
                reply.IsSuccess = true;
                return gson.toJson(reply);
            case "deleteOrderTemp":
                if (!found.ListProduct.remove(product)) {
                    return reply(false, "Not found");
                }
                if (found.ListProduct.isEmpty()) {
                    cart.ListProduct.remove(found);
                }
                return reply(true, "Deleted");
            default:
                return reply(false, "Unknown call " + name);
        }
        return reply(true, "Saved");
    }

    private String reply(boolean success, String message) {
        ProductModel reply = new ProductModel();
        reply.IsSuccess = success;
        reply.Message = message;
        return gson.toJson(reply);
    }
}

package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Stand-in for the school chain's HTTP API: what the launch screens call besides the account
 * endpoints. The splash adverts of the merchant (table "splash_adverts": merchant_id, status "1"
 * when shown, img and jump_link; a path without a scheme is on this server), which the main
 * screen saves for the next start.
 */
public class EnterPart implements Part {

    @Override
    public void register(DispatchTable table) {
        table.on("Image/getScreen", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String merchantId = call.need("merchant_id");
                JsonArray data = new JsonArray();
                for (JsonElement element : call.state.table("splash_adverts")) {
                    JsonObject advert = element.getAsJsonObject();
                    if (!merchantId.equals(advert.get("merchant_id").getAsString())) {
                        continue;
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("status", advert.get("status").getAsString());
                    item.addProperty("img_url", onThisServer(advert.get("img").getAsString()));
                    item.addProperty("jump_link", onThisServer(advert.get("jump_link").getAsString()));
                    data.add(item);
                }
                JsonObject result = new JsonObject();
                result.add("data", data);
                return result;
            }
        });
    }

    private static String onThisServer(String path) {
        if (path.isEmpty() || path.contains("://")) {
            return path;
        }
        try {
            return "http://127.0.0.1:" + StubServer.port() + "/" + path;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

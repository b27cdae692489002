package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static stubs.server.Records.onThisServer;

/**
 * Stand-in for the school chain's HTTP API: what the launch screens call besides the account
 * endpoints. The splash adverts of the merchant (table "splash_adverts": merchant_id, status "1"
 * when shown, img and jump_link; a path without a scheme is on this server), which the main
 * screen saves for the next start. The home popups (table "home_popups": merchant_id, status "1"
 * when on, start_time and end_time "yyyy-MM-dd HH:mm:ss", img and link): the main screen asks with
 * the start time of the popup it showed last and gets the running popup only when it is a newer one.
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
        table.on("Image/getPopup", new Endpoint() {
            @Override
            public Object handle(Call call) {
                String merchantId = AccountPart.merchant(call).get("id").getAsString();
                String lastShown = call.str("last_start_time");
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                JsonObject running = null;
                for (JsonElement element : call.state.table("home_popups")) {
                    JsonObject popup = element.getAsJsonObject();
                    String start = popup.get("start_time").getAsString();
                    if (merchantId.equals(popup.get("merchant_id").getAsString()) && "1".equals(popup.get("status").getAsString())
                            && start.compareTo(now) <= 0 && now.compareTo(popup.get("end_time").getAsString()) <= 0
                            && (running == null || start.compareTo(running.get("start_time").getAsString()) > 0)) {
                        running = popup;
                    }
                }
                JsonObject result = new JsonObject();
                if (running != null && (lastShown == null || running.get("start_time").getAsString().compareTo(lastShown) > 0)) {
                    JsonObject data = new JsonObject();
                    data.addProperty("id", running.get("id").getAsString());
                    data.addProperty("img", onThisServer(running.get("img").getAsString()));
                    data.addProperty("link", onThisServer(running.get("link").getAsString()));
                    data.addProperty("last_start_time", running.get("start_time").getAsString());
                    result.add("data", data);
                }
                return result;
            }
        });
    }
}

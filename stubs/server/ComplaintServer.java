package com.dravevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the complaint server at the app's setting: a list is the rows (complaints.json) of vcode with a
 * status in processingStatus and of complaintType (empty: all) or account, paged.
 */
public class ComplaintServer extends Dispatcher {
    public final List<JsonObject> rows = new CopyOnWriteArrayList<>();
    public final List<HttpUrl> requests = new CopyOnWriteArrayList<>();
    public volatile int failures;// calls to answer 500
    private final MockWebServer server = new MockWebServer();

    public ComplaintServer(String baseUrl) throws IOException {
        for (JsonElement row : new JsonParser().parse(new String(Files.readAllBytes(
                Paths.get("stubs/server/complaints.json")), "UTF-8")).getAsJsonArray()) {
            rows.add(row.getAsJsonObject());
        }
        server.setDispatcher(this);
        server.start(InetAddress.getByName(HttpUrl.get(baseUrl).host()), HttpUrl.get(baseUrl).port());
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        requests.add(url);
        boolean operator = url.encodedPath().endsWith("operator/list");
        if (failures > 0) {
            failures--;
            return new MockResponse().setResponseCode(500);
        }
        String type = url.queryParameter("complaintType");
        int pageSize = Integer.parseInt(url.queryParameter("pageSize"));
        int skip = (Integer.parseInt(url.queryParameter("page")) - 1) * pageSize;
        JsonArray page = new JsonArray();
        for (JsonObject row : rows) {
            if (row.get("vcode").getAsString().equals(url.queryParameter("vcode"))
                    && url.queryParameter("processingStatus").contains(row.get("processingStatus").getAsString())
                    && (operator ? row.get("account").getAsString().equals(url.queryParameter("account"))
                    : type.isEmpty() || type.equals(row.get("complaintType").getAsString()))
                    && skip-- <= 0 && page.size() < pageSize) {
                page.add(row);
            }
        }
        return new MockResponse().setBody("{\"code\":200,\"msg\":\"\",\"data\":{\"data\":" + page + "}}");
    }
}

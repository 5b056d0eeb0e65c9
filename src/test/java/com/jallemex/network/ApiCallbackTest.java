/*
 * Runs a local HTTP server whose first answer is a 200 state list and every later one a 401 with a
 * message. Both Retrofit responses go to one ApiCallback, to check that a success body reaches
 * onSuccess and an error body reaches onError as code plus message.
 */
package com.jallemex.network;

import static org.junit.Assert.assertEquals;

import com.jallemex.model.StateResponse;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest {
    /**
     * result records which callback ran and what it saw; calls counts requests so the handler can
     * switch answers.
     */
    String result;
    int calls;

    @Test
    public void successBodyAndErrorBodyGoTheirWays() throws Exception {
        // Port 0 lets the system choose a free port, read back below for the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Post-increment: only the first request sees 0, so it alone gets the 200 answer.
            boolean ok = calls++ == 0;
            byte[] body = (ok ? "{\"success\":\"true\",\"data\":[{\"ID\":3,\"StateName\":\"Victoria\"}]}"
                    : "{\"message\":\"Denied\"}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(ok ? 200 : 401, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            ApiService api = new Retrofit.Builder()
                    .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                    .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
            ApiCallback<StateResponse> cb = new ApiCallback<StateResponse>(null) {
                @Override
                public void onSuccess(StateResponse response) {
                    result = response.getStates().get(0).getStateName();
                }

                @Override
                public void onError(ApiError error) {
                    result = error.getCode() + " " + error.getMessage();
                }
            };
            Call<StateResponse> call = api.getStates();
            // onResponse is called directly with a synchronous execute result, so no enqueue or
            // looper run is needed.
            cb.onResponse(call, call.execute());
            assertEquals("Victoria", result);
            call = api.getStates();
            cb.onResponse(call, call.execute());
            assertEquals("401 Denied", result);
        } finally {
            // Stopping with no delay inside finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}

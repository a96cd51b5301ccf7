/*
 * Checks the network layer under Robolectric. Each test builds a map of URL-encoded values, turns
 * it into a request body with RequestBodyAssembler.buildRequestBody, and sends it through an
 * ApiClient service. The call helper then collects whatever the service emits. The search test
 * works out its expected answer on its own from the catalogue JSON file, filtering and sorting it
 * in the test, so any gap shows up as a different count or order. The error test expects the
 * failure to arrive through onError as an HttpException, not as an emitted value.
 */
package com.obvatec.shoppingguide.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvatec.shoppingguide.AppDriver;
import com.obvatec.shoppingguide.model.NormGoodsBean;
import com.obvatec.shoppingguide.page.search.bean.ResponseSearchGoods;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.HttpException;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** Requests assembled and encrypted as the presenters do, sent through ApiClient to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Before
    public void startServer() throws Exception {
        // Runs before each test, so the server is up before any ApiClient call is made.
        AppDriver.startServer();
    }

    @Test
    public void searchComesBackParsedFromTheCatalogue() throws Exception {
        String keyword = "耳机";
        List<JsonObject> hits = new ArrayList<>();
        // Reads the catalogue file straight from disk, with the path taken relative to the working
        // directory, so the expected hits come from the data and not from the app's code.
        for (JsonElement e : JsonParser.parseReader(new FileReader("stubs/com/obvatec/shoppingguide/server/catalogue.json"))
                .getAsJsonObject().getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            // A goods matches when the keyword occurs in its title, its sub text, or the JSON text
            // of its tags. Because the three are joined into one string, a match could also span
            // the boundary between two fields.
            if ((g.get("title").getAsString() + g.get("sub").getAsString() + g.get("tags")).contains(keyword)) {
                hits.add(g);
            }
        }
        // The test expects sort "2" to return hits by ascending price. List.sort is stable, so
        // goods with equal prices keep their file order.
        hits.sort(Comparator.comparingDouble(g -> g.get("price").getAsDouble()));
        Map<String, Object> params = new HashMap<>();
        // Every value, the route in "r" included, is URL-encoded first. buildRequestBody then
        // receives the map and the application context.
        params.put("r", RequestBodyAssembler.urlEncode("list/search"));
        params.put("key_word", RequestBodyAssembler.urlEncode(keyword));
        params.put("page", RequestBodyAssembler.urlEncode("1"));
        params.put("size", RequestBodyAssembler.urlEncode("20"));
        params.put("sort", RequestBodyAssembler.urlEncode("2"));

        ResponseSearchGoods response = (ResponseSearchGoods) call(ApiClient.create("http://mapi.shopguide.example/")
                .getSearchGoods(RequestBodyAssembler.buildRequestBody(params, RuntimeEnvironment.getApplication())));

        // Status 0 is what the test treats as success. Page 1 with size 20 is requested, so the
        // size check holds only while all hits fit in one page of 20.
        assertEquals(0, response.getStatus());
        assertEquals(hits.size(), response.getTotal());
        List<NormGoodsBean> found = response.getData().getData();
        assertEquals(hits.size(), found.size());
        // The comparison is position by position, so the set of goods and their price order must
        // both match.
        for (int i = 0; i < hits.size(); i++) {
            assertEquals(hits.get(i).get("title").getAsString(), found.get(i).getTitle());
            assertEquals(hits.get(i).get("goods_id").getAsString(), found.get(i).getGoods_id());
        }
    }

    @Test
    public void anErrorAnswerReachesTheErrorPath() {
        Map<String, Object> params = new HashMap<>();
        params.put("r", RequestBodyAssembler.urlEncode("details/detail-img"));
        params.put("goodsid", RequestBodyAssembler.urlEncode("no-such-goods"));

        Object result = call(ApiClient.create("http://mapi.guide.example/")
                .getGoodsDetailPic(RequestBodyAssembler.buildRequestBody(params, RuntimeEnvironment.getApplication())));

        // The result's string form is the failure message, so a failed check shows what arrived
        // instead.
        assertTrue(String.valueOf(result), result instanceof HttpException);
        assertEquals(404, ((HttpException) result).code());
    }

    /** Subscribes as the presenters do (io, then main thread) and returns what reached onNext or onError. */
    private static Object call(Observable<?> observable) {
        // The anonymous subscriber hands its value back through an AtomicReference. It stays null
        // until onNext or onError runs, and the wait below polls for that.
        AtomicReference<Object> result = new AtomicReference<>();
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onNext and onError write the same slot, so a later event overwrites an
                        // earlier one.
                        result.set(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        // onCompleted leaves the slot untouched. A stream that completes without
                        // emitting leaves it null, and the wait then fails.
                        result.set(o);
                    }
                });
        // Polls through AppDriver.runUntil with a 20000 limit instead of blocking this thread. "no
        // answer" fails the test when nothing arrived.
        assertTrue("no answer", AppDriver.runUntil(() -> result.get() != null, 20000));
        return result.get();
    }
}

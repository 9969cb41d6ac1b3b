/*
 * Fetches rates on one background thread. update queues a task that reads the whole JSON object
 * from ratesUrl, looks up the given code and, if it is there, stores its rate in CurrencyRates.
 * Tasks run one at a time in the order queued, so updates never overlap, and callers learn the
 * outcome only by polling getRate. A missing code or a failed read or parse is only logged, which
 * leaves the rate at -1.
 */
package com.mobiwhale.seach.util;

import android.util.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Fetches a currency's rate from the rates service (JSON of units per US dollar) into {@link CurrencyRates}. */
public class ExchangeRateUpdater {
    /** Address of the rates service; stubs/rates.json stands in for it. */
    public static String ratesUrl = "file:stubs/rates.json";

    private static final ExchangeRateUpdater instance = new ExchangeRateUpdater();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ExchangeRateUpdater getInstance() {
        return instance;
    }

    /** Reads the rate of the currency off the main thread. */
    public void update(String code) {
        executor.execute(() -> {
            // ratesUrl is read when the task runs, not when update is called, so a change to it
            // affects tasks still queued.
            try (InputStream in = new URL(ratesUrl).openStream()) {
                JSONObject rates = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                if (!rates.has(code)) {
                    Log.w("ExchangeRateUpdater", "No rate for " + code);
                    return;
                }
                // getDouble throws on a value that is not a number, and the catch below logs that
                // case like a failed read.
                CurrencyRates.setRate(code, rates.getDouble(code));
            } catch (Exception e) {
                Log.w("ExchangeRateUpdater", "Rates not read from " + ratesUrl, e);
            }
        });
    }
}

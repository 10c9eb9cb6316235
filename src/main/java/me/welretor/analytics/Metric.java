/*
 * Collects one metric through a fluent builder: a numeric type, an identifier and key-value
 * metadata. On track() it writes them as a single info log line under the tag "Metric".
 */
package me.welretor.analytics;

import android.util.Log;

import java.util.LinkedHashMap;

/** Stand-in for the analytics service: track() logs the metric. */
public class Metric {
    public static class Builder {
        private int mMetricType;
        private String mIdentifier;
        /**
         * LinkedHashMap keeps insertion order, so the logged metadata reads in the order added,
         * e.g. {view=activities, statusupdateid=c1}. A repeated key replaces its value but keeps
         * its first position.
         */
        private final LinkedHashMap<String, String> mMetadata = new LinkedHashMap<>();

        public static Builder create() {
            return new Builder();
        }

        public Builder setMetricType(int metricType) {
            mMetricType = metricType;
            return this;
        }

        public Builder setIdentifier(String identifier) {
            mIdentifier = identifier;
            return this;
        }

        public Builder addMetadata(String key, String value) {
            mMetadata.put(key, value);
            return this;
        }

        public void track() {
            // The line is the type, the identifier, then the map's toString, as in "5 likebutton
            // {view=item, ...}"; the tests match on this exact text.
            Log.i("Metric", mMetricType + " " + mIdentifier + " " + mMetadata);
        }
    }
}

package com.google.android.ump;

/**
 * Stand-in for the UMP consent SDK's request parameters.
 */
public class ConsentRequestParameters {
    /**
     * Stored but never read; UMP's class exposes it through isTagForUnderAgeOfConsent().
     */
    private final boolean tagForUnderAgeOfConsent;

    ConsentRequestParameters(Builder builder) {
        this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    }

    public static class Builder {
        private boolean tagForUnderAgeOfConsent;

        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            this.tagForUnderAgeOfConsent = tag;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}

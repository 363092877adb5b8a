package com.firebase.jobdispatcher;

import android.os.Bundle;

/**
 * Stand-in for firebase-jobdispatcher's Job and Job.Builder (not served): the builder calls the
 * app makes. The stand-in driver runs every job at once, so trigger, lifetime and constraints
 * are taken and not kept.
 */
public final class Job implements JobParameters {
    final Class<? extends JobService> service;
    final String tag;
    final boolean replaceCurrent;
    private final Bundle extras;

    private Job(Builder b) {
        service = b.service;
        tag = b.tag;
        replaceCurrent = b.replaceCurrent;
        extras = b.extras;
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private boolean replaceCurrent;
        private Bundle extras;

        Builder() {}

        public Builder setService(Class<? extends JobService> service) { this.service = service; return this; }

        public Builder setTag(String tag) { this.tag = tag; return this; }

        public Builder setReplaceCurrent(boolean replaceCurrent) { this.replaceCurrent = replaceCurrent; return this; }

        public Builder setTrigger(Trigger trigger) { return this; }

        public Builder setLifetime(int lifetime) { return this; }

        public Builder setConstraints(int... constraints) { return this; }

        public Builder setExtras(Bundle extras) { this.extras = extras; return this; }

        /**
         * Checks only service and tag; the library validates the whole job through the
         * dispatcher's validator and throws its own validation exception.
         */
        public Job build() {
            if (service == null || tag == null)
                throw new IllegalArgumentException("A job needs a service and a tag");
            return new Job(this);
        }
    }
}

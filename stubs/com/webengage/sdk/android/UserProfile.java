package com.webengage.sdk.android;

/** Stand-in for WebEngage's user profile (not served): the names and phone it is built with. */
public class UserProfile {
    public final String firstName;
    public final String lastName;
    public final String phoneNumber;

    UserProfile(Builder builder) {
        firstName = builder.firstName;
        lastName = builder.lastName;
        phoneNumber = builder.phoneNumber;
    }

    public static class Builder {
        private String firstName;
        private String lastName;
        private String phoneNumber;

        public Builder setFirstName(String value) {
            firstName = value;
            return this;
        }

        public Builder setLastName(String value) {
            lastName = value;
            return this;
        }

        public Builder setPhoneNumber(String value) {
            phoneNumber = value;
            return this;
        }

        public UserProfile build() {
            return new UserProfile(this);
        }
    }
}

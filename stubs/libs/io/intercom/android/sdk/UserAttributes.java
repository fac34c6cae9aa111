// Stand-in for Intercom's UserAttributes: details sent with a registered user (here, the name).
package io.intercom.android.sdk;

public class UserAttributes {
    private final String name;

    private UserAttributes(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return "name=" + name; }

    public static class Builder {
        private String name;

        public Builder withName(String name) { this.name = name; return this; }

        public UserAttributes build() { return new UserAttributes(name); }
    }
}

// Stand-in for Intercom's Registration: who the messenger user is (user id or email, attributes).
package io.intercom.android.sdk.identity;

import io.intercom.android.sdk.UserAttributes;

public class Registration {
    private String userId;
    private String email;
    private UserAttributes attributes;

    public Registration withUserId(String userId) { this.userId = userId; return this; }

    public Registration withEmail(String email) { this.email = email; return this; }

    public Registration withUserAttributes(UserAttributes attributes) { this.attributes = attributes; return this; }

    @Override
    public String toString() { return "userId=" + userId + " email=" + email + " " + attributes; }
}

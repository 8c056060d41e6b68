// Stand-in for the Dynatrace OneAgent for Android (com.dynatrace.android.agent.Dynatrace), which is not
// served on Maven Central. It keeps the identified user of the current visit; nothing is sent.
package com.dynatrace.android.agent;

public final class Dynatrace {
    private static volatile String user;

    private Dynatrace() {
    }

    public static void identifyUser(String userTag) {
        user = userTag;
    }

    public static void endVisit() {
        user = null;
    }

    public static String getIdentifiedUser() {
        return user;
    }
}

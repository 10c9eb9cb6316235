/*
 * A titled link whose route RouteHelper turns into an Intent.
 */
package me.welretor.api.model.activityfeed;

public class CallToAction {
    private String title;
    private String route;

    public String getTitle() {
        return title;
    }

    public String getRoute() {
        return route;
    }
}

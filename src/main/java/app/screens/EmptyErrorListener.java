/*
 * Error callback whose handler ignores the error it receives.
 */
package app.screens;

public class EmptyErrorListener implements d.a.b.q.a {
    @Override
    public void a(d.a.b.u error) {

    }
}

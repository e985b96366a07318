/*
 * Holds a phone-and-password style field map and returns it from its v() override, so
 * LoginActivity and ChangePasswordActivity can send those fields with method code 1.
 */
package app.screens;

import java.util.Map;

import d.a.b.q;
import d.a.b.x.StringRequest;

/** A POST request whose fields go in the form body, so that none of them, a password say, shows in the URL. */
public class FormRequest extends StringRequest {
    public final Map<String, String> params;

    public FormRequest(String url, Map<String, String> params, q.b_2<String> listener, q.a errorListener) {
        super(1, url, listener, errorListener);
        // The caller's map is kept as given, not copied, so each caller builds a fresh HashMap per
        // click.
        this.params = params;
    }

    @Override
    public Map<String, String> v() {
        return params;
    }
}

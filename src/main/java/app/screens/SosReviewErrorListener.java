/*
 * Reports a failed review submission in a short toast made of the fixed text with the error's
 * string form appended directly, with no separator.
 */
package app.screens;

import android.widget.Toast;

import com.lanraria.bankuradistrictpolice.SosReviewActivity;

/**
 * Toasts the review request failure; the comment stays in its field.
 */
public class SosReviewErrorListener implements d.a.b.q.a {
    public final SosReviewActivity activity;

    public SosReviewErrorListener(SosReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.a.b.u error) {
        Toast.makeText(activity, "Failed to submit" + error, Toast.LENGTH_SHORT).show();
    }
}

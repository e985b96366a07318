/*
 * Error callback for the grievance report screen that toasts Failed to submit followed by the
 * error's string form.
 */
package app.screens;

import android.widget.Toast;

import com.lanraria.bankuradistrictpolice.GrievanceReportActivity;

public class GrievanceSubmitErrorListener implements d.a.b.q.a{
    public final GrievanceReportActivity activity;

    public GrievanceSubmitErrorListener(GrievanceReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.a.b.u error) {
        Toast.makeText(activity, "Failed to submit" + error, Toast.LENGTH_SHORT).show();

    }
}

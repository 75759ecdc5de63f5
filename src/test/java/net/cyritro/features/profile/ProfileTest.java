/*
 * Logs in, opens the profile from Home's profile button and checks that the name and role fields
 * show the server's values.
 */
package net.cyritro.features.profile;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.profile.fragments.profile.mvvm.view.activities.ProfileActivity;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The profile from Home's profile button: the logged-in user's name and role as the server holds them. */
@RunWith(AppSandboxRunner.class)
public class ProfileTest {

    @Test
    public void showsTheUsersData() throws Exception {
        HomeActivity home = StartFlow.login();
        // Waiting first keeps the click below from running on a null view before Home has the
        // button.
        StartFlow.await(() -> home.findViewById(R.id.lyProfileButton) != null);
        home.findViewById(R.id.lyProfileButton).performClick();
        ProfileActivity profile = (ProfileActivity) StartFlow.follow(home, ProfileActivity.class);
        // The values are fixed text, so they must match what the test server returns for the
        // logged-in user.
        assertEquals("Ana García", ((TextView) profile.findViewById(R.id.txtProfileName)).getText().toString());
        assertEquals("Estudiante", ((TextView) profile.findViewById(R.id.txtProfileRol)).getText().toString());
    }
}

package com.solritec.highfive;

import android.app.Activity;

import com.liulishuo.okdownload.OkDownloadProvider;
import com.solritec.highfive.mvp.view.activity.HomeActivity;
import com.solritec.highfive.standin.StandInServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A forced update. The stand-in server's data is copied with the version's type set to 2
 * (forced), so the check the home screen makes on opening downloads version 2 at once, without
 * asking, and hands the APK to the installer.
 */
public class ForcedUpdateTest extends AppTest {

    @BeforeClass
    public static void forcedUpdateServer() throws Exception {
        Path data = Files.createTempDirectory("standin-forced");
        Path seed = Paths.get("stubs/server/data");
        try (Stream<Path> files = Files.walk(seed)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = data.resolve(seed.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        Path content = data.resolve("content.json");
        String json = new String(Files.readAllBytes(content), StandardCharsets.UTF_8);
        Files.write(content, json.replace("\"versionCode\": \"2\", \"type\": 1", "\"versionCode\": \"2\", \"type\": 2")
                .getBytes(StandardCharsets.UTF_8));
        server.stop();
        server = StandInServer.start(0, data.toFile());
        System.setProperty("highfive.server_url", server.baseUrl());
    }

    @Test
    public void forcedUpdateDownloadsWithoutCloseAndHandsTheApkToTheInstaller() throws Exception {
        HomeActivity home = ProfileTest.home("13800000001");
        // No question: the download starts at once and the installer gets the APK.
        ProfileRulesTest.installs(home);
        assertNull(home.getFragmentManager().findFragmentByTag("version_update"));
    }

    /** Going back from the settings screen gives no result; the permission being on is what counts. */
    @Test
    public void forcedUpdateInstallsWhenTheSettingsScreenGivesNoResult() throws Exception {
        ProfileRulesTest.installs(ProfileTest.home("13800000001"), Activity.RESULT_CANCELED);
    }
}

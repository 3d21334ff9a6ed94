package ontop.Studio.Core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** FtpUtil against a real FTP server on this machine's loopback. */
public class FtpUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private FtpServer server;
    private int port;
    /**
     * The same bytes are written on the server side and compared byte for byte after the download.
     */
    private final byte[] snapshot = "jpeg bytes".getBytes(StandardCharsets.UTF_8);

    @Before
    public void startServer() throws Exception {
        File home = folder.newFolder("home");
        new File(home, "snaps").mkdir();
        Files.write(new File(home, "snaps/cam.jpg").toPath(), snapshot);

        BaseUser user = new BaseUser();
        user.setName("camera");
        user.setPassword("secret");
        user.setHomeDirectory(home.getAbsolutePath());
        FtpServerFactory factory = new FtpServerFactory();
        // The user manager holds the single account camera/secret, whose home is the temporary
        // folder, so /snaps on the server is home/snaps.
        factory.setUserManager(new PropertiesUserManagerFactory().createUserManager());
        factory.getUserManager().save(user);
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(0);
        factory.addListener("default", listener.createListener());
        server = factory.createServer();
        server.start();
        port = ((DefaultFtpServer) server).getListener("default").getPort();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private File download(String password) throws InterruptedException {
        // new/dir does not exist yet, so the download has to create the local directories itself.
        File target = new File(folder.getRoot(), "new/dir");
        FtpUtil ftp = new FtpUtil("camera", password, "127.0.0.1", port, "/snaps", "cam.jpg",
                target.getPath(), "local.jpg");
        ftp.start();
        // The join is bounded at 20 seconds so that a hung transfer fails the assertions instead
        // of stalling the run; the returned File may not exist.
        ftp.join(20000);
        return new File(target, "local.jpg");
    }

    @Test
    public void downloadsIntoAFolderThatDoesNotExistYet() throws Exception {
        assertArrayEquals(snapshot, Files.readAllBytes(download("secret").toPath()));
    }

    @Test
    public void refusedLoginLeavesNoFile() throws Exception {
        File file = download("wrong");
        assertFalse(file.exists());
        // Not even the parent folder may exist, so no local directory may be made when the login
        // is refused.
        assertFalse(file.getParentFile().exists());
    }
}

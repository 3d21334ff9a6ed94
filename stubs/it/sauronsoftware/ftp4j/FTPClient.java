/*
 * REPLACEMENT. The FTP library that FtpUtil was written against is not served by any registry
 * reached here. This class keeps the members FtpUtil calls and hands the work on to Apache
 * commons-net. Each failure throws an IOException, so the steps after it do not run.
 */
package it.sauronsoftware.ftp4j;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPReply;

public class FTPClient {

    private final org.apache.commons.net.ftp.FTPClient ftp = new org.apache.commons.net.ftp.FTPClient();

    public void connect(String host, int port) throws IOException {
        ftp.connect(host, port);
        if (!FTPReply.isPositiveCompletion(ftp.getReplyCode())) {
            ftp.disconnect();
            throw new IOException("connection refused: " + ftp.getReplyString());
        }
    }

    public void login(String user, String password) throws IOException {
        if (!ftp.login(user, password)) {
            throw new IOException("login refused: " + ftp.getReplyString());
        }
        ftp.enterLocalPassiveMode();
        ftp.setFileType(FTP.BINARY_FILE_TYPE);
    }

    public void changeDirectory(String path) throws IOException {
        if (!ftp.changeWorkingDirectory(path)) {
            throw new IOException("no directory " + path + ": " + ftp.getReplyString());
        }
    }

    public String currentDirectory() throws IOException {
        return ftp.printWorkingDirectory();
    }

    /** Downloads the remote file into local; a failed download leaves no local file. */
    public void download(String remoteName, File local) throws IOException {
        boolean done = false;
        try (OutputStream out = new FileOutputStream(local)) {
            done = ftp.retrieveFile(remoteName, out);
        } finally {
            if (!done) {
                local.delete();
            }
        }
        if (!done) {
            throw new IOException("download of " + remoteName + " failed: " + ftp.getReplyString());
        }
    }

    /** Closes the control connection, saying QUIT first when sendQuitCommand is set. */
    public void disconnect(boolean sendQuitCommand) throws IOException {
        try {
            if (sendQuitCommand) {
                ftp.logout();
            }
        } finally {
            ftp.disconnect();
        }
    }
}

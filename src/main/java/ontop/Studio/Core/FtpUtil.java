/*
 * Downloads one file from an FTP server on its own thread, so callers start it rather than waiting
 * on it. run connects, logs in, moves to filePath, makes sure the local directory exists through
 * Global.CheckDir and saves fileName as localName inside localPath. Any failure is printed and the
 * thread simply ends, with no result reported back.
 */
package ontop.Studio.Core;

import it.sauronsoftware.ftp4j.FTPClient;

import java.io.File;

import x1.Studio.Ali.Global;

public class FtpUtil extends Thread{
	private String host;  
	private int port;  
	private String userName;  
	private String pwd ;
	private String filePath;
	private String fileName;
	private String localPath;
	private String localName;
	
	public FtpUtil(String username,String pwd,String host,int port,String filePath,String fileName,String localPath,
			String localName){
		this.host=host;
		this.port=port;
		this.userName=username;
		this.pwd=pwd;
		this.fileName=fileName;
		this.filePath=filePath;
		this.localPath=localPath;
		this.localName=localName;
		
	}
	@Override
	public void run() {
		FTPClient ftp=new FTPClient();
		try {
			ftp.connect(host, port);
			ftp.login(userName,pwd);
			System.out.println(filePath);
			ftp.changeDirectory(filePath);
			String str=ftp.currentDirectory();
			System.out.println("连接："+str);
			Global.CheckDir(localPath);
			ftp.download(fileName, new File(localPath, localName));
			System.out.println("下载完成");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// Passing true sends QUIT before closing; its exception is ignored because the
				// connection may never have opened.
				ftp.disconnect(true);
			} catch (Exception e) {
			}
		}
	}

}

/*
 * Stores and loads data on the device: bitmaps as JPEG files in the app's cache directory, and
 * text files under parentPath/Local/dirName. When addDate is true, the writer and the reader both
 * append today's date from DateTimeFormat.getDeviceDate. A file written on an earlier day is then
 * no longer found by the reader, and it is deleted on the next dated write. The static image
 * helpers need no instance, while the text methods are reached through the single lazily created
 * instance from getObject.
 */
package dev.bhakti.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

public class FileIOUtilities {


	static FileIOUtilities instance;
	final static String localDir= "Local";

	private FileIOUtilities() {
	}
	public static FileIOUtilities getObject() {
		// Double-checked locking: the outer test skips the lock once the instance exists, and the
		// inner test stops two threads that both passed the first test from each creating one.
		if(instance==null){
			synchronized (FileIOUtilities.class) {
				if(instance==null){
					instance=new FileIOUtilities();
				}
			}
		}
		return instance;
    }
	public static void setImageInCache(Activity act, Bitmap bit, String imageName1){
		File dir = act.getBaseContext().getCacheDir();
	   File imageFile = new File(dir, imageName1);
		try (FileOutputStream fos = new FileOutputStream(imageFile)) {
			// Quality 100 keeps the most detail, and an existing file with the same name is
			// overwritten.
			bit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		    fos.flush();
		} catch (FileNotFoundException e) {
			if (CommonVar.debugFlag)
				e.printStackTrace();
		} catch (IOException e) {
			if (CommonVar.debugFlag)
				e.printStackTrace();
		}
	}

	public static Bitmap getImageFromCache(Activity act, String imageName1){
		File dir = act.getBaseContext().getCacheDir();

		File imageFile = new File(dir, imageName1);
		// Reads back what setImageInCache wrote under the same name.
		try (FileInputStream myInput = new FileInputStream(imageFile)) {
			// Returns null when the bytes do not decode as an image.
			return BitmapFactory.decodeStream(myInput);
		} catch (IOException e) {
			if (CommonVar.debugFlag)
				e.printStackTrace();
		}
		// Returns null when the file is missing.
		return null;
	}






	public boolean writeFileToCache(String dataStr, String fileName,
									String dirName, File parentPath, boolean addDate) {
		boolean flag=false;
		try {
			File cacheDir;
			cacheDir = new File(parentPath, localDir);
			if(!cacheDir.exists()){
				// mkdir creates only one level, so parentPath itself must already exist for the
				// write to succeed.
				cacheDir.mkdir();
			}
			cacheDir = new File(cacheDir, dirName);
			if(!cacheDir.exists()){
				cacheDir.mkdir();
			}
			if(addDate){
				// drop older copies before writing the one stamped with today's date
				File[] fl=cacheDir.listFiles();
				for(int i=0;i<fl.length;i++){
					// This is a substring match, so any file whose name contains fileName is
					// removed, not only dated copies of it.
					if(fl[i].getName().contains(fileName)){
						fl[i].delete();
					}
				}
				fileName=fileName+"_"+DateTimeFormat.getDeviceDate();
			}
			File tempFile = new File(cacheDir, fileName);
			try (FileOutputStream buf2 = new FileOutputStream(tempFile)) {
				String line;
				// Leading and trailing whitespace is trimmed, and the bytes use the platform
				// default charset.
				line = dataStr.trim();
				buf2.write(line.getBytes());
			}
			// This is reached only after the write completes; any IOException leaves the result
			// false.
			flag=true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return flag;

	}

	public String readFileFromCache(String dateName,String path,File parentPath, boolean addDate) {
		StringBuilder sb = new StringBuilder();
		// The caller must pass the same addDate as the write, since a dated name only matches on
		// the same day.
		if(addDate){
			dateName = dateName+"_"+DateTimeFormat.getDeviceDate();
		}
		File cacheDir= new File(parentPath, localDir);
		if(!cacheDir.exists()){
			return "";
		}
		cacheDir = new File(cacheDir, path);
		if(!cacheDir.exists()){
			return "";
		}

		File tempFile = new File(cacheDir, dateName);
		if(!tempFile.exists()){
			return "";
		}
		String strLine="";
		try (BufferedReader reader = new BufferedReader(new FileReader(tempFile))) {
			// readLine strips line breaks, so multi-line content comes back joined into one line.
			while ((strLine = reader.readLine()) != null) {
				sb.append(strLine);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
	

	public void deleteFile(String dateName,String path, File parentPath) {
		try {
			File cacheDir= new File(parentPath, localDir);
			if(!cacheDir.exists()){
				return;
			}
			cacheDir = new File(cacheDir, path);
			if(!cacheDir.exists()){
				return;
			}
			File tempFile;
			File[] fl=cacheDir.listFiles();
			// Deletes every file whose name contains dateName, which covers all the dated copies
			// made by writeFileToCache.
			for(int i=0;i<fl.length;i++){
				tempFile = fl[i];
				if(tempFile.getName().contains(dateName))
					tempFile.delete();
			}
			
		} catch (Exception e) {
			e.printStackTrace();

		}

	}
	
	public String downloadFromCache(String imageName, Activity act) {

		String result="";
		// Reads from the app's private files directory through openFileInput, not from the cache
		// directory used above. Any failure, including a missing file, returns an empty string.
		try (FileInputStream fos = act.openFileInput(imageName))
		{
		// The buffer is sized from available(), and result is rebuilt from the whole buffer after
		// each read.
		byte[] bb = new byte[fos.available()];
		// an empty buffer never reaches end of stream, so skip reading it
		while(bb.length > 0 && fos.read(bb)!=-1)
		{
		 result = new String(bb);
		}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}

/*
 * Computes a file's MD5 as a 32-character lowercase hex string by reading the file in 8 KB chunks.
 * It returns null if MD5 is unavailable or reading fails.
 */
package game.trivia.android.upload2;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileHasher {

    static String computeMd5(File file) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }

        int read = 0;
        byte[] buffer = new byte[8192];
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // read returns -1 at end of file, which ends the loop.
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }

            byte[] md5 = digest.digest();
            BigInteger bigInt = new BigInteger(1, md5);
            // BigInteger drops leading zero bytes, so toString(16) can be shorter than 32 digits.
            // %32s left-pads with spaces, which become '0'; a 30-digit result gets two leading
            // zeros.
            String result =  String.format("%32s", bigInt.toString(16)).replace(' ', '0');
            return result;
        } catch (IOException e) {
            return null;
        } finally {
            // Runs on both success and failure. Close errors are swallowed so they cannot replace
            // the returned hash.
            closeQuietly(in);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }
}

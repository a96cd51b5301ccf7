/*
 * Copies one file's bytes to another path through a 4 KB buffer, rethrowing any IOException and
 * closing whichever streams were opened.
 */
package com.obvatec.shoppingguide.ui.widget.popshare.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCopier {

    public static String separator = "\\";

    /**
     * 将源文件 复制到 目标文件
     * 参数 : 文件的 绝对路径
     */
    public static void copy(String source, String target) throws IOException {
        FileInputStream inStream = null;
        FileOutputStream outStream = null;

        try {
            inStream = new FileInputStream(source);
            outStream = new FileOutputStream(target);
            // 使用 byte[] 作为缓冲区
            byte[] buf = new byte[1024 * 4];
            int len = 0;
            // read returns -1 once the source is exhausted, which ends the loop; each pass writes
            // only the bytes actually read.
            while ((len = inStream.read(buf)) > 0) {
                // 注意 在循环里边 使用每次实际读取的长度
                // 如果用 buf.length ,最后一次读取 ,可能会出现 丢失数据的现象,
                // 例如:文件长度 16*1024+2 ,最后一次读取的结果为 2
                outStream.write(buf, 0, len);
            }
        } catch (IOException e) {
            throw e;
        } finally {
            // Either stream can still be null here if its constructor threw, so each is checked
            // before closing.
            if (outStream != null) {
                outStream.close();
            }
            if (inStream != null) {
                inStream.close();
            }
        }
    }

}

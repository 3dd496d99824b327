/*
 * Stores settings as name=value; lines in a jetris.cfg file inside a .jetris folder in the user's
 * home directory. Reads scan the file line by line and return the first line that starts with the
 * name and '='. They fall back to the caller's default when nothing matches or any exception
 * occurs. Writes copy every other line to jetris.tmp, append the new entry, then delete the old
 * file and rename the copy over it; on an exception the entry alone goes to jetris.dmp. Nothing is
 * cached, so each call opens the file again.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

final class JetrisConfig {
    
    /**
     * Built from system properties and ending in a separator, so file names can be appended to it
     * directly.
     */
    private String configDir = new StringBuffer().append(System.getProperty("user.home"))
                                                 .append(System.getProperty("file.separator"))
                                                 .append(".jetris")
                                                 .append(System.getProperty("file.separator"))
                                                 .toString();
    private File cfgDir = new File(configDir);        
    private File cfgFile = new File(new StringBuffer().append(configDir).append("jetris.cfg").toString());        
    private File tmpFile = new File(new StringBuffer().append(configDir).append("jetris.tmp").toString());
    private File dmpFile = new File(new StringBuffer().append(configDir).append("jetris.dmp").toString());
          
    
    /**
     * The folder is created when absent. If it cannot be created or is not writable, the program
     * prints a message and exits with status 1, before main has built any window.
     */
    JetrisConfig() {
        try {
            if (((cfgDir.exists()) || (cfgDir.mkdir())) && (cfgDir.canWrite())) {
                // createNewFile returns true only when the file did not exist yet, so the first
                // line from TextStrings.str0010 is written only on the first run.
                if (cfgFile.createNewFile()) {
                    BufferedWriter tmp = new BufferedWriter(new FileWriter(cfgFile));
                    tmp.write(TextStrings.str0010, 0, TextStrings.str0010.length());
                    tmp.newLine();
                    tmp.close();
                }        
            }
            else {
                System.err.println("Can't write to configuration file, exiting program...");
                System.exit(1);
            }
        }
        catch (Exception ex) {
            System.err.println(ex.toString());
        }
    }


    public String getConfigDir() {
        return configDir;
    }


    
    /**
     * Returns the integer between the first '=' and the first ';' of the matching line, so
     * gameframewidth=300; yields 300. A line without ';' or with a non-numeric value leaves the
     * default: the exception is caught and the finally block returns result.
     */
    public int readKey(String name, int value) {
        int result = value;
        try {
            BufferedReader tmp = new BufferedReader(new FileReader(cfgFile));            
            boolean finished = false;
            do {
                String entry = tmp.readLine();                
                if (entry == null) finished = true;                
                else {                    
                    // Appending '=' stops a name from matching a longer key that merely starts
                    // with it, such as x matching xy=5;.
                    if (entry.startsWith(new StringBuffer().append(name).append('=').toString())) {
                        result = Integer.parseInt(entry.substring(entry.indexOf('=')+1,entry.indexOf(';')));
                        break;
                    }
                }
            }
            while (!finished);
            tmp.close();        
        }
        catch (Exception ex) {
            System.err.println(ex.toString());
        }
        finally {            
            return result;
        }
    }

    /**
     * Uses the same scan as the int version. Boolean.valueOf gives true only for the text true, in
     * any case, so any other text between '=' and ';' reads as false rather than as the default.
     */
    public boolean readKey(String name, boolean value) {
        boolean result = value;
        try {
            BufferedReader tmp = new BufferedReader(new FileReader(cfgFile));            
            boolean finished = false;
            do {
                String entry = tmp.readLine();                
                if (entry == null) finished = true;                
                else {                    
                    if (entry.startsWith(new StringBuffer().append(name).append('=').toString())) {
                        result = Boolean.valueOf(entry.substring(entry.indexOf('=')+1,entry.indexOf(';'))).booleanValue();
                        break;
                    }
                }
            }
            while (!finished);
            tmp.close();        
        }
        catch (Exception ex) {
            System.err.println(ex.toString());
        }
        finally {            
            return result;
        }
    }
        
    /**
     * Unlike the other readers, the line must also end with ';' to match, and the value runs to
     * the last ';'. A stored value may therefore contain semicolons: name=a;b; returns a;b.
     */
    public String readKey(String name, String value) {
        String result = value;
        try {
            BufferedReader tmp = new BufferedReader(new FileReader(cfgFile));            
            boolean finished = false;
            do {
                String entry = tmp.readLine();                
                if (entry == null) finished = true;                
                else {                    
                    if ((entry.startsWith(new StringBuffer().append(name).append('=').toString())) && 
                        (entry.endsWith(";"))) {
                        result = entry.substring(entry.indexOf('=')+1,entry.lastIndexOf(';'));
                        break;
                    }
                }
            }
            while (!finished);
            tmp.close();        
        }
        catch (Exception ex) {
            System.err.println(ex.toString());
        }
        finally {            
            return result;
        }            
    }

    /**
     * Rewrites the whole file. Every line that starts with name= is left out of the copy, so
     * earlier entries for the key disappear, and name=value; is appended after the copied lines
     * without a trailing line break.
     */
    public void writeKey(String name, int value) {
        String entry = new StringBuffer().append(name)
                                         .append('=')
                                         .append(value)
                                         .append(';')
                                         .toString();
        try {
            BufferedReader cfg = new BufferedReader(new FileReader(cfgFile));            
            BufferedWriter tmp = new BufferedWriter(new FileWriter(tmpFile));            
            boolean finished = false;
            do {
                String cfgEntry = cfg.readLine();
                if (cfgEntry == null) finished = true;
                else {
                    if (!cfgEntry.startsWith(new StringBuffer().append(name).append('=').toString())) {
                        tmp.write(cfgEntry, 0, cfgEntry.length());
                        tmp.newLine();
                    }
                }
            }
            while (!finished);
            // The new entry lands at the end, so the order of keys in the file shifts with each
            // write.
            tmp.write(entry, 0, entry.length());
            // Both streams are closed first, so the temp file is flushed and the original is no
            // longer open when it is deleted; the rename happens only if the delete succeeds.
            tmp.close();
            cfg.close();            
            if (cfgFile.delete()) tmpFile.renameTo(cfgFile);
        }
        catch (Exception ex) {
            System.err.println(ex.toString());
            // On an exception the single entry is kept in jetris.dmp, outside the main file.
            dump(entry);
        }        
    }

    /**
     * Same rewrite as the int version; the boolean is stored as true or false, which
     * readKey(String, boolean) parses back.
     */
    public void writeKey(String name, boolean value) {
        String entry = new StringBuffer().append(name)
                                         .append('=')
                                         .append(value)
                                         .append(';')
                                         .toString();
        try {
            BufferedReader cfg = new BufferedReader(new FileReader(cfgFile));            
            BufferedWriter tmp = new BufferedWriter(new FileWriter(tmpFile));            
            boolean finished = false;
            do {
                String cfgEntry = cfg.readLine();
                if (cfgEntry == null) finished = true;
                else {
                    if (!cfgEntry.startsWith(new StringBuffer().append(name).append('=').toString())) {
                        tmp.write(cfgEntry, 0, cfgEntry.length());
                        tmp.newLine();
                    }
                }
            }
            while (!finished);
            tmp.write(entry, 0, entry.length());
            tmp.close();
            cfg.close();            
            if (cfgFile.delete()) tmpFile.renameTo(cfgFile);
        }
        catch (Exception ex) {
            System.err.println(ex.toString());
            dump(entry);
        }        
    }

    /**
     * Same rewrite again; the value is written as is, and a null value is appended as the text
     * null.
     */
    public void writeKey(String name, String value) {                
        String entry = new StringBuffer().append(name)
                                         .append('=')
                                         .append(value)
                                         .append(';')
                                         .toString();
        try {
            BufferedReader cfg = new BufferedReader(new FileReader(cfgFile));            
            BufferedWriter tmp = new BufferedWriter(new FileWriter(tmpFile));            
            boolean finished = false;
            do {
                String cfgEntry = cfg.readLine();
                if (cfgEntry == null) finished = true;
                else {
                    if (!cfgEntry.startsWith(new StringBuffer().append(name).append('=').toString())) {
                        tmp.write(cfgEntry, 0, cfgEntry.length());
                        tmp.newLine();
                    }
                }
            }
            while (!finished);
            tmp.write(entry, 0, entry.length());
            tmp.close();
            cfg.close();            
            if (cfgFile.delete()) tmpFile.renameTo(cfgFile);
        }
        catch (Exception ex) {
            System.err.println(ex.toString());
            dump(entry);
        }        
    }        

    /**
     * FileWriter opened without append truncates jetris.dmp, so the file holds only the most
     * recent failed entry.
     */
    private void dump(String buffer) {
        try {
            BufferedWriter tmp = new BufferedWriter(new FileWriter(dmpFile));
            tmp.write(buffer,0,buffer.length());
            tmp.newLine();
            tmp.close();            
        }
        catch (Exception ex) {
            System.err.println(ex.toString());
        }        
    }
    
}

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Unpacks the classes of Android libraries (AAR files) into a class folder: classes.jar and libs/*.jar of each AAR.
 * Maven cannot put an AAR on a class path; the module that runs this packs the folder into its jar.
 * Usage: java AarClasses.java <file listing the AARs, separated by the path separator> <output folder>
 */
public class AarClasses {
    public static void main(String[] args) throws IOException {
        String list = Files.readString(Path.of(args[0])).trim();
        Path out = Path.of(args[1]);
        Map<String, String> owner = new HashMap<>();
        int duplicates = 0;
        // An empty or blank list file yields no AARs rather than a single empty path.
        for (String aar : list.isEmpty() ? new String[0] : list.split(File.pathSeparator)) {
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (!n.equals("classes.jar") && !(n.startsWith("libs/") && n.endsWith(".jar"))) continue;
                    try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                            String name = c.getName();
                            if (c.isDirectory() || name.equals("META-INF/MANIFEST.MF")
                                    || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
                            // putIfAbsent returns the earlier AAR when a path is already taken;
                            // the later copy is skipped, and only class files count as duplicates.
                            String prev = owner.putIfAbsent(name, aar);
                            if (prev != null) {
                                if (name.endsWith(".class")) {
                                    duplicates++;
                                    System.out.println("AarClasses: " + name + " in " + prev + " and " + aar);
                                }
                                continue;
                            }
                            Path target = out.resolve(name);
                            Files.createDirectories(target.getParent());
                            // Copies the current inner entry up to its end; REPLACE_EXISTING lets
                            // files left in the folder by an earlier run be overwritten.
                            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
        System.out.println("AarClasses: " + owner.size() + " files unpacked, " + duplicates + " duplicate classes");
    }
}

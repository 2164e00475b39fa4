/*
 * Turns the app's resource folder, a list of AARs and optional R source files into a compiled
 * resource apk, a text symbol list and generated R classes. main drives everything in one pass:
 * unpacking into numbered work folders, mending library copies, two aapt runs around the writing
 * of public.xml pins, swapping type ids back, checking, and writing R classes. The static opt map,
 * filled from the arguments, is the only shared state and is also read by aapt(). swapType is the
 * one rule for exchanging type bytes. rewriteTable, rewriteXml and fixValue apply it at each place
 * where the binary formats hold an id, and R.txt gets the same treatment as text.
 */
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Compiles the app's resources together with the res/ folders of its Android libraries (AARs) into the
 * resource apk that Robolectric reads, with Debian's aapt (aapt1, API 29 framework), and writes the R classes.
 *
 * 1. Copies each AAR's res/ (in the given order: app first, so the first definition wins) and mends, in the copies,
 *    what aapt1 cannot read: {@code <id>} and {@code <macro>} tags, formats on android: attrs, fractions in dimens,
 *    {@code @id/} forward references, android:lStar, and folders for API levels above 29.
 * 2. Pins the ids of the given R classes (public.xml) for the resources that exist (a first aapt run lists them). aapt1 wants attr as
 *    the first type, while the given R has attr at 0x04: the pins give attr type 0x01, and afterwards the resource table,
 *    every binary XML of the apk and R.txt have types 0x01 and 0x04 exchanged.
 * 3. Fails when a given R field differs from the table; writes the app's full R and one R per library package.
 *
 * Usage: java AarRes.java key=value ... (see main).
 */
public class AarRes {
    /**
     * Passed as the pair a/b or x/y to swapType and the rewrite methods; since the exchange is
     * symmetric, applying the same pair again undoes it.
     */
    static final int ATTR_GIVEN = 0x04, ATTR_AAPT = 0x01;
    /**
     * Filled once by main and read by aapt() and later steps; a key given twice keeps its last
     * value.
     */
    static Map<String, String> opt = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // Splits at the first '=', so a value may itself contain '='; an argument without '='
        // makes substring throw.
        for (String a : args) opt.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
        Path work = Path.of(opt.get("work"));
        // The work folder is wiped first, so an old public.xml or a removed library's folder from
        // an earlier run never reaches aapt.
        deleteTree(work);
        Files.createDirectories(work);
        String aarList = Files.readString(Path.of(opt.get("aars"))).trim();
        // An empty list file means the app's resources are compiled alone.
        List<String> aars = aarList.isEmpty() ? List.of() : List.of(aarList.split(File.pathSeparator));

        // 1. app and library resources
        List<Path> resDirs = new ArrayList<>();
        List<Path> assetDirs = new ArrayList<>();
        Path appRes = work.resolve("000-app/res");
        // copyTree creates appRes even when the res option names no folder, so public.xml and the
        // lStar file still have a place to go.
        copyTree(Path.of(opt.get("res")), appRes);
        resDirs.add(appRes);
        // The app's assets are optional and are used where they are, not copied.
        if (opt.containsKey("assets") && Files.isDirectory(Path.of(opt.get("assets")))) assetDirs.add(Path.of(opt.get("assets")));
        Map<String, Set<String>> libSymbols = new TreeMap<>();
        int n = 1;
        for (String aar : aars) {
            String name = Path.of(aar).getFileName().toString().replaceAll("\\.aar$", "");
            // Folders are named 001-name, 002-name and so on after 000-app, which keeps two AARs
            // with the same file name apart.
            Path dir = work.resolve(String.format("%03d-%s", n++, name));
            String pkg = null;
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String en = e.getName();
                    if (e.isDirectory()) continue;
                    if (en.startsWith("res/") || en.startsWith("assets/")) {
                        Path t = dir.resolve(en);
                        Files.createDirectories(t.getParent());
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, t); }
                    } else if (en.equals("AndroidManifest.xml")) {
                        // The package is the first package="..." in the manifest text; without a
                        // match pkg stays null and this library gets no R class.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) pkg = m.group(1);
                    } else if (en.equals("R.txt") && e.getSize() != 0) {
                        Files.createDirectories(dir);
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, dir.resolve("R.txt")); }
                    }
                }
            }
            // A line such as "int attr colorPrimary 0x7f040001" adds the key "attr colorPrimary".
            // Libraries with the same package share one set, and lines with fewer than three
            // fields are ignored.
            if (pkg != null && Files.exists(dir.resolve("R.txt"))) {
                Set<String> s = libSymbols.computeIfAbsent(pkg, k -> new TreeSet<>());
                for (String l : Files.readAllLines(dir.resolve("R.txt"))) {
                    String[] p = l.split(" ");
                    if (p.length >= 3) s.add(p[1] + " " + p[2]);
                }
            }
            // An AAR without res/ or assets/ adds no -S or -A folder, but its symbols still count.
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
            if (Files.isDirectory(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets"));
        }
        // subList(1, …) leaves the app's own copy out of mending, so only library copies change;
        // appRes is passed only as the place for the lStar attr.
        mendLibraryResources(resDirs.subList(1, resDirs.size()), appRes);

        // 2. aapt, once to list every resource, then again with the given R classes' ids pinned for those that exist
        Map<String, Integer> given = new LinkedHashMap<>();
        Map<String, int[]> givenArrays = new LinkedHashMap<>();
        // fixedR is a comma-separated list of R source files. With none, no pins are written and
        // the check below has nothing to compare; a later file overwrites a key already read.
        for (String r : opt.getOrDefault("fixedR", "").split(",")) if (!r.isEmpty()) readGivenR(Path.of(r), given, givenArrays);
        Path manifest = work.resolve("AndroidManifest.xml");
        // Only the ${applicationId} placeholder is replaced, in a copy; the original manifest
        // stays as it is.
        Files.writeString(manifest, Files.readString(Path.of(opt.get("manifest"))).replace("${applicationId}", opt.get("package")));
        Path apk = Path.of(opt.get("apk"));
        Files.createDirectories(apk.toAbsolutePath().getParent());
        // This first run exists for the R.txt it leaves in the work folder; its apk is overwritten
        // by the second run.
        aapt(work, manifest, resDirs, assetDirs, apk);
        Set<String> defined = new HashSet<>();
        // Keys take the same "type name" form as the given map, e.g. "layout main" from "int
        // layout main 0x7f0d0001".
        for (String l : Files.readAllLines(work.resolve("R.txt"))) defined.add(l.split(" ")[1] + " " + l.split(" ")[2]);
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder ids = new StringBuilder();
        for (Map.Entry<String, Integer> e : given.entrySet()) {
            String[] tn = e.getKey().split(" ");
            // Only resources the first run actually produced are pinned; given fields for anything
            // else stay out of public.xml.
            if (!defined.contains(e.getKey())) continue;
            // Example: a given attr 0x7f040010 is pinned as 0x7f010010, a given 0x7f010003 would
            // become 0x7f040003, and a layout 0x7f0d0002 keeps its id.
            int id = swapType(e.getValue(), ATTR_GIVEN, ATTR_AAPT);
            pub.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />\n", tn[0], tn[1], id));
            // Each pinned id is also declared as an id item; these are collected apart and
            // appended after all public entries.
            if (tn[0].equals("id")) ids.append("    <item type=\"id\" name=\"").append(tn[1]).append("\" />\n");
        }
        pub.append(ids).append("</resources>\n");
        Files.createDirectories(appRes.resolve("values"));
        Files.writeString(appRes.resolve("values/public.xml"), pub);
        // The second run builds the apk and R.txt with the pinned ids, and -f lets it overwrite
        // the first run's apk.
        aapt(work, manifest, resDirs, assetDirs, apk);

        // 4. attr back to type 0x04
        rewriteApk(apk, ATTR_AAPT, ATTR_GIVEN);
        Map<String, String> table = new LinkedHashMap<>();
        Path rTxt = work.resolve("R.txt");
        List<String> rLines = new ArrayList<>();
        for (String l : Files.readAllLines(rTxt)) {
            // Every eight-digit hex number in a line is treated as an id and swapped, including
            // each element of a styleable array; decimal styleable indices have no 0x and stay.
            Matcher m = Pattern.compile("0x([0-9a-f]{8})").matcher(l);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, String.format("0x%08x", swapType((int) Long.parseLong(m.group(1), 16), ATTR_AAPT, ATTR_GIVEN)));
            m.appendTail(sb);
            rLines.add(sb.toString());
            // With a limit of 4, "int[] styleable Foo { 0x7f040001, 0x7f040002 }" splits into the
            // Java type, resource type, name and the whole array text. The table value therefore
            // keeps the braces that writeR and parseArray rely on.
            String[] parts = sb.toString().split(" ", 4);
            table.put(parts[1] + " " + parts[2], parts[0] + " " + parts[3]);
        }
        // R.txt is rewritten so the file on disk agrees with the table, with attr at 0x04.
        Files.write(rTxt, rLines);

        // 5. the given ids must be those of the table
        int checked = 0;
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<String, Integer> e : given.entrySet()) {
            String t = table.get(e.getKey());
            // A given field that the table lacks is skipped and not counted.
            if (t == null) continue;
            checked++;
            // substring(4) drops the "int " prefix of the table value, leaving the hex id for
            // Long.decode; the cast to int compares it with the given value bit for bit.
            if ((int) Long.decode(t.substring(4)).longValue() != e.getValue()) wrong.add(e.getKey() + " given " + e.getValue() + ", table " + t);
        }
        for (Map.Entry<String, int[]> e : givenArrays.entrySet()) {
            String t = table.get(e.getKey());
            // Arrays are compared only against int[] entries of the table; length and order must
            // match exactly.
            if (t == null || !t.startsWith("int[]")) continue;
            checked++;
            int[] v = parseArray(t);
            if (!Arrays.equals(v, e.getValue())) wrong.add(e.getKey() + " given " + Arrays.toString(e.getValue()) + ", table " + t);
        }
        // All mismatches are gathered before throwing, so one failure lists every wrong field.
        if (!wrong.isEmpty()) throw new IllegalStateException("given R ids differ from the resource table:\n" + String.join("\n", wrong));
        System.out.println("AarRes: " + checked + " given R fields match the resource table; " + table.size() + " symbols");

        // 6. R classes
        Path gen = Path.of(opt.get("gen"));
        // gen is cleared first, so R classes of packages no longer listed do not remain.
        deleteTree(gen);
        // The app's R gets every symbol of the table, because only is null.
        writeR(gen, opt.get("appR"), table, null);
        for (Map.Entry<String, Set<String>> e : libSymbols.entrySet()) {
            // A library whose package equals the application id gets no R of its own in this loop.
            if (e.getKey().equals(opt.get("package"))) continue;
            writeR(gen, e.getKey(), table, e.getValue());
        }
    }

    static void aapt(Path work, Path manifest, List<Path> resDirs, List<Path> assetDirs, Path apk) throws Exception {
        Path scratch = work.resolve("aapt-R");
        Files.createDirectories(scratch);
        // -m with -J makes aapt write R.java files under aapt-R, which nothing here reads; main
        // uses the R.txt that --output-text-symbols writes into the work folder.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--max-res-version", "29",
                "--min-sdk-version", opt.get("minSdk"), "--target-sdk-version", opt.get("targetSdk"),
                "-M", manifest.toString(), "-I", opt.get("framework")));
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        for (Path d : assetDirs) { cmd.add("-A"); cmd.add(d.toString()); }
        cmd.addAll(List.of("-F", apk.toString(), "-J", scratch.toString(), "--output-text-symbols", work.toString()));
        // The exact command is saved so a failing run can be repeated by hand, and the exception
        // points to this file.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // stderr is merged and the output is read to its end before waitFor, so a full pipe cannot
        // stall aapt; on success the output is dropped.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.out.println(out);
            throw new IllegalStateException("aapt failed, see " + work.resolve("aapt-command.txt"));
        }
    }

    // ---------- library resource mending (copies only) ----------

    static void mendLibraryResources(List<Path> libDirs, Path appRes) throws IOException {
        // Macros are gathered from every library's values files before any file changes, so a
        // reference in one library resolves to a macro defined in another; a name defined twice
        // keeps the last one read.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
        for (Path d : libDirs) {
            for (Path v : valuesFiles(d)) {
                Matcher m = macro.matcher(Files.readString(v));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        // Set when any file used android:lStar, so the replacement attr is declared once after the
        // loop.
        boolean lStar = false;
        for (Path d : libDirs) {
            try (Stream<Path> dirs = Files.list(d)) {
                for (Path sub : dirs.collect(Collectors.toList())) {
                    // Matches a version qualifier at the end of a folder name or before another
                    // qualifier. values-v31 and layout-sw600dp-v30 are deleted, while drawable-v21
                    // and values-v29 are kept.
                    Matcher v = Pattern.compile("-v(\\d+)(-|$)").matcher(sub.getFileName().toString());
                    if (v.find() && Integer.parseInt(v.group(1)) > 29) deleteTree(sub);
                }
            }
            List<Path> files;
            // The file list is built after the deletions, so files of removed folders are never
            // visited.
            try (Stream<Path> s = Files.walk(d)) { files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
            for (Path f : files) {
                String s = Files.readString(f), o = s;
                // A file counts as a values file by its parent folder name, such as values,
                // values-de or values-v21.
                boolean values = f.getParent().getFileName().toString().startsWith("values");
                // Up to five passes replace references, so a macro whose body names another macro
                // resolves to that depth. An unknown name is put back unchanged, and the loop ends
                // early once no @macro/ is left.
                for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
                    Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                    m.appendTail(sb);
                    s = sb.toString();
                }
                if (values) {
                    // Macro definitions are removed only after their uses in this file have been
                    // substituted.
                    s = macro.matcher(s).replaceAll("");
                    // Both the self-closing and the empty-body form of an id tag become an id
                    // item.
                    s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                    // The format is dropped from android: attrs whether it comes before or after
                    // the name.
                    s = s.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                            .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
                    // A dimen holding only a number with % or %p, such as 50% or 12.5%p, becomes a
                    // fraction item; values with units like 16dp do not match.
                    s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([0-9.]+%p?)\\s*</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                    if (s.contains("\"android:lStar\"")) {
                        // Only the exact self-closing spellings, with or without a space before
                        // />, are renamed, yet the flag is set whenever the quoted name appears.
                        s = s.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\"/>").replace("<attr name=\"android:lStar\" />", "<attr name=\"android_lStar\"/>");
                        lStar = true;
                    }
                } else {
                    // Outside values folders every "@id/ becomes "@+id/, so a file may refer to an
                    // id that is declared later or nowhere else.
                    s = s.replace("\"@id/", "\"@+id/");
                }
                // A file is rewritten only when something in it changed.
                if (!s.equals(o)) Files.writeString(f, s);
            }
        }
        if (lStar) {
            Files.createDirectories(appRes.resolve("values"));
            // The attr is declared once in the app's copy, which is not mended, however many
            // libraries used it.
            Files.writeString(appRes.resolve("values/aar-res-lstar.xml"),
                    "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n    <attr name=\"android_lStar\" format=\"float\"/>\n</resources>\n");
        }
    }

    static List<Path> valuesFiles(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            // Finds .xml files at any depth whose direct parent folder starts with values.
            return s.filter(f -> f.toString().endsWith(".xml") && f.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList());
        }
    }

    // ---------- given R classes and the app's own resources ----------

    /** Reads "type name" -> id from a given R class, whether a field is set at its declaration or in a static block. */
    static void readGivenR(Path file, Map<String, Integer> ints, Map<String, int[]> arrays) throws IOException {
        String text = Files.readString(file);
        Matcher cls = Pattern.compile("public static final class (\\w+)").matcher(text);
        List<int[]> spans = new ArrayList<>();
        List<String> types = new ArrayList<>();
        // Each class body starts where its declaration ends; a trailing _<digits> is dropped, so a
        // class named attr_2 is read as attr.
        while (cls.find()) { spans.add(new int[]{cls.end()}); types.add(cls.group(1).replaceAll("_\\d+$", "")); }
        for (int i = 0; i < spans.size(); i++) {
            // A body runs to the next declaration's end or to the end of the file, so classes are
            // read one after another without matching braces.
            String type = types.get(i), body = text.substring(spans.get(i)[0], i + 1 < spans.size() ? spans.get(i + 1)[0] : text.length());
            Matcher m = Pattern.compile("(\\w+) = (-?\\d+|0x[0-9a-fA-F]+);").matcher(body);
            while (m.find()) if (!type.equals("styleable")) ints.put(type + " " + m.group(1), (int) Long.decode(m.group(2)).longValue());
            // Accepts both "= { … }" and "= new int[] { … }"; empty elements from a trailing comma
            // are filtered out.
            m = Pattern.compile("(\\w+) = (?:new int\\[\\] ?)?\\{([^}]*)\\};").matcher(body);
            while (m.find()) arrays.put(type + " " + m.group(1), Arrays.stream(m.group(2).split(",")).map(String::trim)
                    .filter(x -> !x.isEmpty()).mapToInt(x -> (int) Long.decode(x).longValue()).toArray());
        }
    }

    static void writeR(Path gen, String pkg, Map<String, String> table, Set<String> only) throws IOException {
        // TreeMap sorts the nested classes by type name, while fields keep the table's R.txt
        // order.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (Map.Entry<String, String> e : table.entrySet()) {
            // With only null every symbol is written; otherwise just the "type name" keys from
            // that library's R.txt.
            if (only != null && !only.contains(e.getKey())) continue;
            String[] tn = e.getKey().split(" ");
            String[] kv = e.getValue().split(" ", 2);
            StringBuilder sb = types.computeIfAbsent(tn[0], k -> new StringBuilder());
            // An int[] value is the brace list from R.txt, written verbatim as the array
            // initializer.
            if (kv[0].equals("int[]")) sb.append("        public static final int[] ").append(tn[1]).append(" = ").append(kv[1]).append(";\n");
            else sb.append("        public static final int ").append(tn[1]).append(" = ").append(kv[1]).append(";\n");
        }
        // A package with no matching symbols gets no file at all.
        if (types.isEmpty()) return;
        StringBuilder src = new StringBuilder("/* Generated by build-tools/AarRes.java from the resource table. */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet())
            src.append("    public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("    }\n");
        src.append("}\n");
        // Package a.b, for example, goes to gen/a/b/R.java.
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, src);
    }

    static int[] parseArray(String t) {
        // Takes the text between the first { and the last }: "int[] { 0x7f040001, 0x7f040002 }"
        // gives two ints, and "{ }" gives an empty array.
        String body = t.substring(t.indexOf('{') + 1, t.lastIndexOf('}'));
        return Arrays.stream(body.split(",")).map(String::trim).filter(x -> !x.isEmpty()).mapToInt(x -> (int) Long.decode(x).longValue()).toArray();
    }

    // ---------- exchanging two type ids in the compiled apk ----------

    static int swapType(int id, int a, int b) {
        // Only ids whose top byte is 0x7f, the package id rewriteTable looks for, are touched; an
        // id such as 0x01010000 returns unchanged.
        if ((id >>> 24) != 0x7f) return id;
        int t = (id >> 16) & 0xff;
        // With a=0x01 and b=0x04, 0x7f010005 becomes 0x7f040005 and 0x7f040005 becomes 0x7f010005,
        // while 0x7f0d0002 keeps its type; the mask clears only the type byte.
        if (t == a) return (id & 0xff00ffff) | (b << 16);
        if (t == b) return (id & 0xff00ffff) | (a << 16);
        return id;
    }

    static void rewriteApk(Path apk, int a, int b) throws IOException {
        // Written to a sibling temp file because the apk is still open for reading; the move
        // replaces the apk only after every entry is copied.
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] data = in.getInputStream(e).readAllBytes();
                // The buffer wraps the same array, so rewriteTable and rewriteXml edit data in
                // place and the bytes written below carry the changes; the formats are read
                // little-endian.
                ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) rewriteTable(buf, a, b);
                else if (e.getName().endsWith(".xml") && data.length >= 8 && buf.getShort(0) == 0x0003) rewriteXml(buf, a, b);
                ZipEntry n = new ZipEntry(e.getName());
                n.setMethod(e.getMethod());
                // A stored entry must have its size, compressed size and CRC set before
                // putNextEntry, so they are computed here from the changed bytes; compressed
                // entries are compressed anew.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    n.setSize(data.length);
                    n.setCompressedSize(data.length);
                    n.setCrc(crc.getValue());
                }
                out.putNextEntry(n);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static void fixValue(ByteBuffer b, int valueAt, int x, int y) {
        // A value's type is the byte three bytes in, and its data is the int that follows the
        // first four bytes.
        int dataType = b.get(valueAt + 3) & 0xff;
        // Only types 0x01, 0x02, 0x07 and 0x08 have their data passed to swapType; a value of any
        // other type keeps its data even when it looks like 0x7f01xxxx.
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08)
            b.putInt(valueAt + 4, swapType(b.getInt(valueAt + 4), x, y));
    }

    static void rewriteTable(ByteBuffer b, int x, int y) {
        int headerSize = b.getShort(2) & 0xffff, size = b.getInt(4);
        // Walks the top-level chunks by each chunk's own size, starting after the table header;
        // only 0x0200 chunks whose id is 0x7f are changed.
        for (int pos = headerSize; pos < size; pos += b.getInt(pos + 4)) {
            if (b.getShort(pos) != 0x0200) continue;
            int pkgHeader = b.getShort(pos + 2) & 0xffff, pkgSize = b.getInt(pos + 4);
            if (b.getInt(pos + 8) != 0x7f) continue;
            // The offset stored 268 bytes into the package chunk locates its type string pool, and
            // count is that pool's string count.
            int typeStrings = pos + b.getInt(pos + 268);
            int count = b.getInt(typeStrings + 8), hs = b.getShort(typeStrings + 2) & 0xffff;
            // Type ids start at 1 and string indices at 0, so type x is named by string x-1;
            // exchanging the two offsets lets each swapped type keep its name. This is skipped if
            // either id exceeds the count.
            if (Math.max(x, y) <= count) {
                int ox = typeStrings + hs + 4 * (x - 1), oy = typeStrings + hs + 4 * (y - 1);
                int tmp = b.getInt(ox);
                b.putInt(ox, b.getInt(oy));
                b.putInt(oy, tmp);
            }
            // Inner 0x0202 and 0x0201 chunks carry their type id in the byte at offset 8, which is
            // exchanged the same way swapType exchanges ids.
            for (int c = pos + pkgHeader; c < pos + pkgSize; c += b.getInt(c + 4)) {
                int type = b.getShort(c) & 0xffff;
                if (type == 0x0202 || type == 0x0201) {
                    int t = b.get(c + 8) & 0xff;
                    b.put(c + 8, (byte) (t == x ? y : t == y ? x : t));
                }
                if (type == 0x0201) {
                    int flags = b.get(c + 9) & 0xff, entryCount = b.getInt(c + 12), entriesStart = c + b.getInt(c + 16);
                    int th = b.getShort(c + 2) & 0xffff;
                    for (int i = 0; i < entryCount; i++) {
                        int off;
                        // With flag bit 0x01 each offset slot is two shorts, and the second one
                        // times 4 is the entry offset; otherwise slots are ints and -1 marks a
                        // missing entry.
                        if ((flags & 0x01) != 0) off = (b.getShort(c + th + 4 * i + 2) & 0xffff) * 4;
                        else { off = b.getInt(c + th + 4 * i); if (off == -1) continue; }
                        int e = entriesStart + off;
                        int esize = b.getShort(e) & 0xffff, eflags = b.getShort(e + 2) & 0xffff;
                        // Entries flagged 0x0001 are maps. The int at +8 is a parent id and the
                        // int at +12 the item count, and each 12-byte item holds a name id
                        // followed by a value; other entries have one value right after their
                        // header.
                        if ((eflags & 0x0001) != 0) {
                            b.putInt(e + 8, swapType(b.getInt(e + 8), x, y));
                            int n = b.getInt(e + 12);
                            for (int k = 0, m = e + esize; k < n; k++, m += 12) {
                                b.putInt(m, swapType(b.getInt(m), x, y));
                                fixValue(b, m + 4, x, y);
                            }
                        } else {
                            fixValue(b, e + esize, x, y);
                        }
                    }
                }
            }
        }
    }

    static void rewriteXml(ByteBuffer b, int x, int y) {
        int size = b.getInt(4);
        // Walks the chunks after the file header by their own sizes; three chunk types hold ids.
        for (int c = b.getShort(2) & 0xffff; c < size; c += b.getInt(c + 4)) {
            int type = b.getShort(c) & 0xffff, hs = b.getShort(c + 2) & 0xffff, cs = b.getInt(c + 4);
            if (type == 0x0180) {
                // The body of a 0x0180 chunk is read as a run of 4-byte ids, each swapped.
                for (int i = c + hs; i < c + cs; i += 4) b.putInt(i, swapType(b.getInt(i), x, y));
            } else if (type == 0x0102) {
                int ext = c + hs;
                // For 0x0102 chunks the attribute start, size and count come from the extension
                // after the header, and each attribute's value begins 12 bytes into the attribute.
                int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff, attrCount = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < attrCount; i++) fixValue(b, ext + attrStart + i * attrSize + 12, x, y);
            } else if (type == 0x0104) {
                // A 0x0104 chunk's value begins 4 bytes after its header.
                fixValue(b, c + hs + 4, x, y);
            }
        }
    }

    // ---------- files ----------

    static void copyTree(Path from, Path to) throws IOException {
        // The target is created first, so a missing source yields an empty folder instead of an
        // error.
        Files.createDirectories(to);
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.collect(Collectors.toList())) {
                // Each path keeps its place relative to from, and existing files are overwritten.
                Path t = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(t);
                else Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts every path before its folder, because a child's path sorts after
            // its parent's; a missing path is ignored.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}

/*
 * Turns AAR libraries and the app's resources into plain class directories, resource folders and
 * an aapt-built resource package, according to the mode that main receives. main sets the shared
 * static fields root and appTarget first, and every other method resolves its paths against them.
 * The libs mode writes libs.properties (the library res directories and manifest packages) and the
 * android-extra package under android-libs/target/android. aapt() reads both of them back, so libs
 * must have run before app or aapt. Inside aapt(), readR and appResources build the public.xml
 * that fixes the ids, run executes aapt, and readR then checks aapt's result against the committed
 * R.java.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The Android part of the Maven build, run with `java build-tools/AndroidPrep.java MODE ROOT`.
 *
 * libs:  unpacks every AAR of android-libs (classes.jar, libs/*.jar) into android-libs/target/classes,
 *        copies each AAR's res/ rewritten for aapt 1, and builds the extra android package
 *        (build-tools/android-extra-res.txt) that aapt takes as an additional -I.
 * app:   (ROOT [TARGET]) copies the program's sources (src/main/java less
 *        build-tools/outside-build.txt) to app/target/program-src, unpacks the test AARs, then runs
 *        `aapt` (see below).
 * aapt:  one aapt 1 run over src/main/res, a public.xml made from the committed R.java and the
 *        libraries' res; fails when an id of R.java differs from aapt's; writes the library R
 *        classes and the resource package Robolectric loads.
 */
public class AndroidPrep {
    /**
     * Fixed location of the framework resource package; aapt() passes it to aapt as the second -I,
     * after the android-extra package.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Absolute, normalized project root set by main; the other methods read it, so it must be set
     * before any of them is called.
     */
    static Path root;
    /**
     * Defaults to ROOT/app/target; the app and aapt modes replace it when a third argument is
     * given.
     */
    static Path appTarget;

    public static void main(String[] args) throws Exception {
        // At least two arguments are required; with fewer, args[1] throws
        // ArrayIndexOutOfBoundsException before any mode runs.
        root = Paths.get(args[1]).toAbsolutePath().normalize();
        appTarget = root.resolve("app/target");
        switch (args[0]) {
            case "libs" -> libs();
            case "app" -> {
                // TARGET is made absolute but not normalized, unlike root.
                if (args.length > 2) appTarget = Paths.get(args[2]).toAbsolutePath();
                // The order matters: the sources and test classes are laid out before aapt()
                // writes test_config.properties into the same test-classes tree.
                copySources();
                unpackTestAars();
                aapt();
            }
            case "aapt" -> {
                if (args.length > 2) appTarget = Paths.get(args[2]).toAbsolutePath();
                aapt();
            }
            // An unknown mode fails with the mode string as the message.
            default -> throw new IllegalArgumentException(args[0]);
        }
    }

    // ---------------------------------------------------------------- libs

    static void libs() throws Exception {
        Path target = root.resolve("android-libs/target");
        Path android = target.resolve("android");
        Path classes = target.resolve("classes");
        Path resOut = android.resolve("res");
        Files.createDirectories(classes);
        // aars.txt is a classpath-style list; if the file is missing, the list is empty and only
        // the extra package and libs.properties are written.
        List<String> aars = classpath(android.resolve("aars.txt"));
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        int n = 0;
        for (String aar : aars) {
            Path file = Paths.get(aar);
            // A three-digit index keeps the names unique and in list order; for example, the
            // second entry core-1.9.0.aar becomes 001-core-1.9.0. If the list is reordered, every
            // AAR gets a new name, so no stamp matches and each AAR is extracted again.
            String name = String.format("%03d-%s", n++, file.getFileName().toString().replaceAll("\\.aar$", ""));
            Path stamp = android.resolve("stamps").resolve(name);
            // The stamp is the file size and the last-modified millis joined by a colon; a change
            // in either one makes the AAR stale.
            String stampText = Files.size(file) + ":" + Files.getLastModifiedTime(file).toMillis();
            Path res = resOut.resolve(name);
            boolean fresh = Files.exists(stamp) && Files.readString(stamp).equals(stampText);
            // The archive is read even when it is fresh, because the package name and the res flag
            // are needed for libs.properties on every run; readZip closes the file stream.
            Map<String, byte[]> entries = readZip(Files.newInputStream(file));
            String manifest = new String(entries.getOrDefault("AndroidManifest.xml", new byte[0]), StandardCharsets.UTF_8);
            // Takes the first package="…" attribute in the manifest text; an AAR with no manifest
            // gives an empty string and adds no package.
            Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            if (pm.find()) packages.add(pm.group(1));
            boolean hasRes = entries.keySet().stream().anyMatch(k -> k.startsWith("res/") && !k.endsWith("/"));
            // The res directory is recorded before the freshness check, so AARs that were unpacked
            // on an earlier run are still listed.
            if (hasRes) resDirs.add(res.toString());
            if (fresh) continue;
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                String k = e.getKey();
                if (k.equals("classes.jar") || (k.startsWith("libs/") && k.endsWith(".jar"))) {
                    unzipTo(e.getValue(), classes);
                }
            }
            if (hasRes) writeLibraryRes(entries, res);
            // The stamp is written last, so an AAR that fails partway leaves no stamp and is
            // redone on the next run.
            Files.createDirectories(stamp.getParent());
            Files.writeString(stamp, stampText);
        }
        buildExtraPackage(android.resolve("android-extra"));
        // A LinkedHashMap keeps res before packages in the file; both values are joined with ':'
        // and aapt() splits them back on ':'.
        Map<String, String> props = new LinkedHashMap<>();
        props.put("res", String.join(":", resDirs));
        props.put("packages", String.join(":", packages));
        StringBuilder sb = new StringBuilder();
        props.forEach((k, v) -> sb.append(k).append('=').append(v).append('\n'));
        Files.writeString(android.resolve("libs.properties"), sb.toString());
        System.out.println("AndroidPrep: " + aars.size() + " AARs, " + resDirs.size() + " res dirs, "
                + packages.size() + " packages");
    }

    /**
     * Reads a path-separator-joined list and trims each entry; for example, "a.aar:b.aar\n" on
     * Unix gives [a.aar, b.aar]. Blank entries are dropped, and a missing file gives an empty
     * list.
     */
    static List<String> classpath(Path file) throws IOException {
        List<String> out = new ArrayList<>();
        if (!Files.exists(file)) return out;
        for (String s : Files.readString(file).trim().split(java.io.File.pathSeparator)) {
            if (!s.isBlank()) out.add(s.trim());
        }
        return out;
    }

    /**
     * Loads every non-directory entry into memory, keyed by name in a TreeMap so that callers
     * iterate in alphabetical order; closing the ZipInputStream also closes the given stream.
     */
    static Map<String, byte[]> readZip(InputStream in) throws IOException {
        Map<String, byte[]> out = new TreeMap<>();
        try (ZipInputStream zin = new ZipInputStream(in)) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                if (!e.isDirectory()) out.put(e.getName(), zin.readAllBytes());
            }
        }
        return out;
    }

    /**
     * Extracts a jar held in memory into dir. Module descriptors, jar signature files and the jar
     * manifest are skipped, so those single-jar files do not land in the merged directory.
     */
    static void unzipTo(byte[] jar, Path dir) throws IOException {
        for (Map.Entry<String, byte[]> e : readZip(new java.io.ByteArrayInputStream(jar)).entrySet()) {
            String k = e.getKey();
            if (k.equals("module-info.class") || k.endsWith("/module-info.class")
                    || k.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)") || k.equals("META-INF/MANIFEST.MF")) {
                continue;
            }
            Path p = dir.resolve(k);
            Files.createDirectories(p.getParent());
            Files.write(p, e.getValue());
        }
    }

    /**
     * Matches a self-closing <id …/>; group 1 keeps the attributes together with their leading
     * whitespace, so they can be copied into the replacement unchanged.
     */
    static final Pattern ID_TAG_EMPTY = Pattern.compile("<id(\\s[^>]*?)/>");
    /**
     * Matches a paired <id …>…</id>; DOTALL lets the body span lines, and the reluctant groups
     * stop at the nearest close, so each tag is matched on its own.
     */
    static final Pattern ID_TAG = Pattern.compile("<id(\\s[^>]*?)>(.*?)</id>", Pattern.DOTALL);
    /**
     * A macro definition: group 1 is the name, group 2 the body, which is trimmed before use.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
    /**
     * Only a dimen whose whole value is a percentage, such as <dimen name="w">50%</dimen>.
     */
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([0-9.]+%)\\s*</dimen>");
    static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    /**
     * An id declaration with type and name in either order; only one of the two groups is set in a
     * match.
     */
    static final Pattern DECLARED_ID = Pattern.compile("<item\\s+(?:type=\"id\"\\s+name=\"([^\"]+)\"|name=\"([^\"]+)\"\\s+type=\"id\")");

    /** Copies an AAR's res/ into dir, rewriting what only aapt 2 understands. */
    static void writeLibraryRes(Map<String, byte[]> entries, Path dir) throws IOException {
        // Clears the previous output so resources dropped from the AAR do not linger.
        deleteTree(dir);
        Map<String, String> macros = new TreeMap<>();
        Map<String, String> texts = new TreeMap<>();
        Map<String, byte[]> binaries = new TreeMap<>();
        // Macros are gathered from every XML file before any file is rewritten, so a macro used in
        // one file can be defined in another.
        for (Map.Entry<String, byte[]> e : entries.entrySet()) {
            String k = e.getKey();
            if (!k.startsWith("res/")) continue;
            String rel = k.substring(4);
            if (rel.endsWith(".xml")) {
                String s = new String(e.getValue(), StandardCharsets.UTF_8);
                // Only the macro definitions are collected here; the text itself is stored
                // unchanged and rewritten in the next loop.
                Matcher m = MACRO.matcher(s);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
                texts.put(rel, s);
            } else {
                binaries.put(rel, e.getValue());
            }
        }
        Set<String> newIds = new TreeSet<>();
        Set<String> declaredIds = new java.util.HashSet<>();
        for (Map.Entry<String, String> e : texts.entrySet()) {
            String s = e.getValue();
            // Macro definitions are removed from the output files.
            s = MACRO.matcher(s).replaceAll("");
            // Up to five passes, so a macro whose body names another macro is expanded as well; a
            // deeper chain or an undefined name leaves "@macro/" in the text.
            for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
                for (Map.Entry<String, String> m : macros.entrySet()) {
                    // A use is replaced only where it is followed by '<' or '"', so for @macro/m
                    // the text "@macro/m" followed by a quote becomes m's body followed by a
                    // quote; the longer name @macro/mx is not cut short.
                    s = s.replace("@macro/" + m.getKey() + "<", m.getValue() + "<")
                            .replace("@macro/" + m.getKey() + "\"", m.getValue() + "\"");
                }
            }
            // For example, <id name="a"/> becomes <item type="id" name="a"/>.
            s = ID_TAG_EMPTY.matcher(s).replaceAll("<item type=\"id\"$1/>");
            s = ID_TAG.matcher(s).replaceAll("<item type=\"id\"$1>$2</item>");
            // A format attribute is stripped only from attr tags that name an android: attribute.
            // quoteReplacement stops '$' or '\' in the tag from being read as group syntax.
            s = ATTR_TAG.matcher(s).replaceAll(m -> Matcher.quoteReplacement(m.group().contains("name=\"android:")
                    ? m.group().replaceAll("\\s+format=\"[^\"]*\"", "") : m.group()));
            // For example, <dimen name="w">50%</dimen> becomes <item name="w" type="dimen"
            // format="fraction">50%</item>.
            s = PERCENT_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            // Ids are collected after the rewrites, so <id> tags already appear as declared items.
            Matcher ids = NEW_ID.matcher(s);
            while (ids.find()) newIds.add(ids.group(1));
            Matcher declared = DECLARED_ID.matcher(s);
            while (declared.find()) declaredIds.add(declared.group(1) != null ? declared.group(1) : declared.group(2));
            // Stores the rewritten text back in the TreeMap entry; setValue is allowed while
            // iterating.
            e.setValue(s);
        }
        for (Map.Entry<String, String> e : texts.entrySet()) {
            Path p = dir.resolve(e.getKey());
            Files.createDirectories(p.getParent());
            Files.writeString(p, e.getValue());
        }
        for (Map.Entry<String, byte[]> e : binaries.entrySet()) {
            Path p = dir.resolve(e.getKey());
            Files.createDirectories(p.getParent());
            Files.write(p, e.getValue());
        }
        // Only ids that are created with @+id but declared nowhere in this AAR get an entry in the
        // generated aapt1-ids.xml.
        newIds.removeAll(declaredIds);
        if (!newIds.isEmpty()) {
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : newIds) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
            sb.append("</resources>\n");
            Files.createDirectories(dir.resolve("values"));
            Files.writeString(dir.resolve("values/aapt1-ids.xml"), sb.toString());
        }
    }

    /** A package named android holding the public resources of API 30-35 that aapt 1 lacks. */
    static void buildExtraPackage(Path dir) throws Exception {
        Path apk = dir.resolve("android-extra.apk");
        Path list = root.resolve("build-tools/android-extra-res.txt");
        // The package is rebuilt only when the list is newer than the existing apk; the list file
        // must exist.
        if (Files.exists(apk) && Files.getLastModifiedTime(apk).compareTo(Files.getLastModifiedTime(list)) > 0) return;
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder val = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String line : Files.readAllLines(list)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            // Each line holds a type, a name and an id. The id is copied verbatim, and a line with
            // fewer than three fields throws ArrayIndexOutOfBoundsException.
            String[] p = line.trim().split("\\s+");
            String type = p[0], name = p[1];
            pub.append("  <public type=\"").append(type).append("\" name=\"").append(name)
                    .append("\" id=\"").append(p[2]).append("\"/>\n");
            // Each type gets a placeholder value so that the public entry has a resource behind
            // it; an unlisted type fails with the whole line as the message.
            switch (type) {
                case "attr" -> val.append("  <attr name=\"").append(name)
                        .append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
                case "color" -> val.append("  <color name=\"").append(name).append("\">#ff808080</color>\n");
                case "dimen" -> val.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n");
                case "id" -> val.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
                case "bool" -> val.append("  <bool name=\"").append(name).append("\">false</bool>\n");
                case "string" -> val.append("  <string name=\"").append(name).append("\">").append(name).append("</string>\n");
                case "drawable" -> val.append("  <drawable name=\"").append(name).append("\">#00000000</drawable>\n");
                default -> throw new IllegalArgumentException(line);
            }
        }
        Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        Files.writeString(dir.resolve("res/values/values.xml"), val + "</resources>\n");
        // With package="android", the entries resolve as android: resources when aapt includes
        // this apk with -I.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // A non-zero aapt exit makes run throw, and no stamp is involved, so the next run retries.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
    }

    // ---------------------------------------------------------------- app

    static List<PathMatcher> matchers(Path file) throws IOException {
        List<PathMatcher> out = new ArrayList<>();
        for (String line : Files.readAllLines(file)) {
            line = line.replaceAll("#.*", "").trim();
            if (!line.isEmpty()) out.add(FileSystems.getDefault().getPathMatcher("glob:" + line));
        }
        return out;
    }

    static void copySources() throws IOException {
        Path src = root.resolve("src/main/java");
        Path out = appTarget.resolve("program-src");
        List<PathMatcher> outside = matchers(root.resolve("build-tools/outside-build.txt"));
        // The copy is rebuilt from scratch, so sources that were deleted or newly excluded do not
        // remain.
        deleteTree(out);
        int count = 0;
        try (Stream<Path> files = Files.walk(src)) {
            // The cast lets a for loop walk the stream while try-with-resources still closes the
            // walk.
            for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path rel = src.relativize(p);
                if (outside.stream().anyMatch(m -> m.matches(rel))) continue;
                Path dest = out.resolve(rel);
                Files.createDirectories(dest.getParent());
                // COPY_ATTRIBUTES keeps each file's modification time on the copy.
                Files.copy(p, dest, StandardCopyOption.COPY_ATTRIBUTES);
                count++;
            }
        }
        System.out.println("AndroidPrep: " + count + " program sources");
    }

    static void unpackTestAars() throws IOException {
        Path testClasses = appTarget.resolve("test-classes");
        for (String aar : classpath(appTarget.resolve("android/test-aars.txt"))) {
            Map<String, byte[]> entries = readZip(Files.newInputStream(Paths.get(aar)));
            if (entries.containsKey("classes.jar")) unzipTo(entries.get("classes.jar"), testClasses);
        }
    }

    /**
     * A nested class body ends at a newline, two spaces and '}', so this relies on R.java
     * indenting its nested classes by exactly two spaces.
     */
    static final Pattern R_CLASS = Pattern.compile("public static (?:final )?class (\\w+) \\{(.*?)\\n  \\}", Pattern.DOTALL);
    /**
     * Accepts final or non-final fields with a hex or decimal value; Integer.decode handles both
     * forms.
     */
    static final Pattern R_FIELD = Pattern.compile("public static (?:final )?int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+);");

    /**
     * Maps each R class name to its field names and values. styleable is skipped because its int
     * fields are attribute indices, not resource ids.
     */
    static Map<String, Map<String, Integer>> readR(Path file) throws IOException {
        Map<String, Map<String, Integer>> out = new TreeMap<>();
        Matcher c = R_CLASS.matcher(Files.readString(file));
        while (c.find()) {
            if (c.group(1).equals("styleable")) continue;
            // computeIfAbsent merges the fields if a class name appears twice.
            Map<String, Integer> fields = out.computeIfAbsent(c.group(1), k -> new TreeMap<>());
            Matcher f = R_FIELD.matcher(c.group(2));
            while (f.find()) fields.put(f.group(1), Integer.decode(f.group(2)));
        }
        return out;
    }

    static final Pattern VALUE_ELEMENT = Pattern.compile(
            "<(string|color|dimen|style|attr|bool|integer|array|string-array|integer-array|plurals|drawable|item|declare-styleable|fraction)\\b([^>]*)>");
    static final Pattern NAME_ATTR = Pattern.compile("\\bname=\"([^\"]+)\"");
    static final Pattern TYPE_ATTR = Pattern.compile("\\btype=\"([^\"]+)\"");

    /** The (type, name) pairs that src/main/res defines. */
    static Set<String> appResources(Path res) throws IOException {
        Set<String> out = new java.util.HashSet<>();
        if (!Files.isDirectory(res)) return out;
        try (Stream<Path> files = Files.walk(res)) {
            for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Drops resource qualifiers, so values-v21 counts as values.
                String dirType = p.getParent().getFileName().toString().split("-")[0];
                String file = p.getFileName().toString();
                if (!dirType.equals("values")) {
                    out.add(dirType + "/" + file.replaceAll("\\..*$", ""));
                    continue;
                }
                String text = Files.readString(p);
                boolean inStyleable = false;
                Matcher m = VALUE_ELEMENT.matcher(text);
                while (m.find()) {
                    String tag = m.group(1);
                    Matcher nm = NAME_ATTR.matcher(m.group(2));
                    // Elements with no name attribute, such as a style's <item>, are skipped.
                    if (!nm.find()) continue;
                    String name = nm.group(1);
                    switch (tag) {
                        // An <item> counts only when it carries a type; for example, <item
                        // type="id" name="a"/> gives id/a.
                        case "item" -> {
                            Matcher tm = TYPE_ATTR.matcher(m.group(2));
                            if (tm.find()) out.add(tm.group(1) + "/" + name);
                        }
                        case "string-array", "integer-array" -> out.add("array/" + name);
                        case "declare-styleable" -> out.add("styleable/" + name);
                        default -> {
                            // A name starting with android: refers to an existing framework
                            // resource, such as <attr name="android:text"/> inside a styleable, so
                            // it defines nothing new.
                            if (!name.startsWith("android:")) out.add(tag + "/" + name);
                        }
                    }
                }
            }
        }
        return out;
    }

    static void aapt() throws Exception {
        Path libsAndroid = root.resolve("android-libs/target/android");
        Path android = appTarget.resolve("android");
        Path res = root.resolve("src/main/res");
        Path manifest = root.resolve("src/main/AndroidManifest.xml");
        Path rJava = root.resolve("src/main/java/com/alrovik/R.java");
        Path rOut = appTarget.resolve("generated-sources/aapt-r");
        Path apk = android.resolve("resources.ap_");
        Map<String, String> props = new TreeMap<>();
        // libs.properties must already exist, written by the libs mode; otherwise reading it
        // throws.
        for (String line : Files.readAllLines(libsAndroid.resolve("libs.properties"))) {
            int i = line.indexOf('=');
            if (i > 0) props.put(line.substring(0, i), line.substring(i + 1));
        }

        Map<String, Map<String, Integer>> committed = readR(rJava);
        Set<String> defined = appResources(res);
        Map<String, String> styleNames = new TreeMap<>();
        for (String d : defined) {
            // R.java turns the dots in a style name into underscores, so a field Theme_App is
            // mapped back to the style Theme.App.
            if (d.startsWith("style/")) styleNames.put(d.substring(6).replace('.', '_'), d.substring(6));
        }
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Every committed id is both declared and made public. Other types are pinned only when
        // src/main/res defines the resource, so entries for library resources are left for aapt to
        // number.
        for (Map.Entry<String, Map<String, Integer>> t : committed.entrySet()) {
            String type = t.getKey();
            for (Map.Entry<String, Integer> f : t.getValue().entrySet()) {
                String name = type.equals("style") ? styleNames.getOrDefault(f.getKey(), f.getKey()) : f.getKey();
                if (type.equals("id")) {
                    pub.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
                } else if (!defined.contains(type + "/" + name)) {
                    continue;
                }
                // For example, the value 2131034112 is written as id="0x7f050000".
                pub.append("  <public type=\"").append(type).append("\" name=\"").append(name)
                        .append("\" id=\"0x").append(Integer.toHexString(f.getValue())).append("\"/>\n");
            }
        }
        // aapt 1 requires the first non-empty type of the package to be attr, so every type that no
        // defined R.java entry pins is pinned through one of its resources: to R.java's type id,
        // else to the original build's id for library-only types, with anim and animator moved
        // out of 0x7f01/0x7f02.
        Map<String, Integer> typeIds = new TreeMap<>(Map.of("bool", 0x04, "dimen", 0x06, "integer", 0x0a,
                "interpolator", 0x0b, "plurals", 0x11, "transition", 0x15, "anim", 0x17, "animator", 0x18,
                "array", 0x19, "fraction", 0x1a));
        // R.java's type byte overrides the table, for example 0x7f050000 gives 0x05; the
        // alphabetically first field is enough because every field of a type shares that byte.
        committed.forEach((type, fields) -> fields.values().stream().findFirst()
                .ifPresent(v -> typeIds.put(type, (v >> 16) & 0xff)));
        // This must mirror the condition of the public.xml loop above: a type counts as pinned
        // exactly when that loop wrote at least one public entry for it.
        Set<String> pinnedTypes = new java.util.HashSet<>();
        for (Map.Entry<String, Map<String, Integer>> t : committed.entrySet()) {
            for (String f : t.getValue().keySet()) {
                String name = t.getKey().equals("style") ? styleNames.getOrDefault(f, f) : f;
                if (t.getKey().equals("id") || defined.contains(t.getKey() + "/" + name)) pinnedTypes.add(t.getKey());
            }
        }
        // Picks one resource name per type. The app's res is scanned first, then the library
        // directories in libs.properties order; each directory is scanned alphabetically, and
        // putIfAbsent keeps the first hit.
        Map<String, String> firstOfType = new TreeMap<>();
        List<Path> allRes = new ArrayList<>(List.of(res));
        for (String dir : props.getOrDefault("res", "").split(":")) if (!dir.isBlank()) allRes.add(Paths.get(dir));
        for (Path dir : allRes) {
            for (String d : new TreeSet<>(appResources(dir))) {
                String type = d.substring(0, d.indexOf('/'));
                if (!type.equals("styleable") && !type.equals("macro")) firstOfType.putIfAbsent(type, d.substring(d.indexOf('/') + 1));
            }
        }
        // Types missing from both R.java and the table are numbered from 0x1b upward in
        // alphabetical type order, just past the table's highest value of 0x1a.
        int nextType = 0x1b;
        for (Map.Entry<String, String> t : firstOfType.entrySet()) {
            if (pinnedTypes.contains(t.getKey())) continue;
            Integer id = typeIds.get(t.getKey());
            if (id == null) id = nextType++;
            // The type is pinned at entry 0, for example 0x7f1b0000 for the first unnumbered type.
            pub.append("  <public type=\"").append(t.getKey()).append("\" name=\"").append(t.getValue())
                    .append("\" id=\"0x7f").append(String.format("%02x", id)).append("0000\"/>\n");
        }
        // public.xml sits in a res directory of its own, which is passed to aapt as a separate -S.
        Path publicRes = android.resolve("public-res/values");
        Files.createDirectories(publicRes);
        Files.writeString(publicRes.resolve("public.xml"), pub + "</resources>\n");

        // Clears earlier R output so no stale R classes remain.
        deleteTree(rOut);
        Files.createDirectories(rOut);
        // -m creates package directories under -J, --auto-add-overlay accepts resources that
        // appear only in later -S directories, and --non-constant-id makes the R fields non-final,
        // which R_FIELD accepts. android-extra is included before the framework package.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--non-constant-id", "-M", manifest.toString(),
                "-I", libsAndroid.resolve("android-extra/android-extra.apk").toString(), "-I", FRAMEWORK,
                "-S", res.toString(), "-S", publicRes.getParent().toString()));
        // Library resource directories come after the app's res and public.xml, in libs.properties
        // order.
        for (String dir : props.getOrDefault("res", "").split(":")) {
            if (!dir.isBlank()) {
                cmd.add("-S");
                cmd.add(dir);
            }
        }
        // --extra-packages also writes an R class for each library package; if libs.properties has
        // no packages key, get returns null and List.of throws.
        cmd.addAll(List.of("--extra-packages", props.get("packages"), "-J", rOut.toString(), "-F", apk.toString()));
        Path assets = root.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        run(cmd);

        Path generated = rOut.resolve("com/alrovik/R.java");
        Map<String, Map<String, Integer>> made = readR(generated);
        List<String> wrong = new ArrayList<>();
        // Only names present in both R files are compared; a committed name that aapt did not
        // generate is not reported.
        for (Map.Entry<String, Map<String, Integer>> t : committed.entrySet()) {
            Map<String, Integer> got = made.getOrDefault(t.getKey(), Map.of());
            for (Map.Entry<String, Integer> f : t.getValue().entrySet()) {
                Integer v = got.get(f.getKey());
                if (v != null && !v.equals(f.getValue())) {
                    wrong.add(t.getKey() + "." + f.getKey() + ": R.java 0x" + Integer.toHexString(f.getValue())
                            + ", aapt 0x" + Integer.toHexString(v));
                }
            }
        }
        // The generated app R.java is deleted even when ids differ, so rOut keeps only the library
        // R classes.
        Files.delete(generated);
        if (!wrong.isEmpty()) {
            wrong.forEach(w -> System.err.println("AndroidPrep: id differs: " + w));
            throw new IllegalStateException(wrong.size() + " ids of R.java differ from aapt's");
        }
        // Writes the manifest path, the compiled resource apk and the package name for the test
        // runtime, under test-classes.
        Path config = appTarget.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=com.alrovik\n");
        System.out.println("AndroidPrep: resources compiled into " + apk);
    }

    // ---------------------------------------------------------------- helpers

    static void run(List<String> cmd) throws Exception {
        // stderr is merged into stdout, so a single reader drains both.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        List<String> out = new ArrayList<>();
        try (var r = new java.io.BufferedReader(new java.io.InputStreamReader(p.getInputStream()))) {
            String line;
            while ((line = r.readLine()) != null) {
                // These two aapt warning messages are dropped from the printed output.
                if (line.contains("ResTable_typeSpec entry count inconsistent")
                        || line.contains("is beyond type entryCount")) {
                    continue;
                }
                out.add(line);
            }
        }
        // All output is read to EOF before waiting, so a full pipe cannot block the child; the
        // lines are printed only after it exits.
        int rc = p.waitFor();
        out.forEach(System.out::println);
        // The message names the first two arguments, for example "aapt package failed with 1".
        if (rc != 0) throw new IllegalStateException(cmd.get(0) + " " + cmd.get(1) + " failed with " + rc);
    }

    /**
     * Sorting in reverse order puts children before their parents, so each directory is empty when
     * it is deleted; a missing directory is a no-op.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}

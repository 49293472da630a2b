// Build step for the Android app under Maven (run by exec-maven-plugin as a single-file Java program).
// "main": unpacks the fetched AARs and jars into target/classes, makes R classes and the resource apk
// with Debian's aapt from the app's and the AARs' resources, and points Robolectric at that apk.
// "test": unpacks the test libraries into target/test-classes.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.ToolProvider;

public class AndroidBuild {
    /**
     * This is passed to aapt as -I so that app and library resources can refer to android:
     * resources; apt-get installs it when it is absent.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    /**
     * Reads the API level from a resource folder qualifier: values-v31 gives 31, while plain
     * values does not match.
     */
    static final Pattern NEW_API = Pattern.compile(".*-v(\\d+)$");

    public static void main(String[] args) throws Exception {
        // args[0] is main or test and picks both the output folder and the input folder
        // target/libs/<args[0]>; args[1] is the target folder.
        Path target = Paths.get(args[1]).toAbsolutePath();
        boolean main = args[0].equals("main");
        Path out = target.resolve(main ? "classes" : "test-classes");
        Path resWork = target.resolve("aar-res");
        List<Path> libs;
        try (Stream<Path> s = Files.list(target.resolve("libs").resolve(args[0]))) {
            // Sorting keeps the listing string, and so the stamp check, independent of directory
            // order.
            libs = s.sorted().collect(Collectors.toList());
        }
        Files.createDirectories(out);
        Path stamp = out.resolve(".libs-unpacked");
        String listing = libs.toString();
        // The stamp holds the last library listing. When it matches, unpacking is skipped, but the
        // AARs are still opened, because every main run needs their manifests and res folders.
        boolean fresh = !Files.exists(stamp) || !Files.readString(stamp).equals(listing);
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        for (Path lib : libs) {
            if (lib.toString().endsWith(".jar")) {
                // Jars are unpacked in sorted order, so on a clashing path the later jar's file
                // wins, except for service files, which are appended.
                if (fresh) unpackJar(Files.readAllBytes(lib), out);
                continue;
            }
            try (ZipFile aar = new ZipFile(lib.toFile())) {
                for (ZipEntry e : Collections.list(aar.entries())) {
                    String name = e.getName();
                    // Takes an AAR's own classes.jar and any jars it bundles under libs/.
                    if (fresh && (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar")))) {
                        unpackJar(aar.getInputStream(e).readAllBytes(), out);
                    } else if (main && name.equals("AndroidManifest.xml")) {
                        Matcher m = PACKAGE.matcher(new String(aar.getInputStream(e).readAllBytes()));
                        if (m.find()) packages.add(m.group(1));
                    }
                }
                // && binds tighter than ||, so both tests require main; the second test catches
                // archives that have res/ files but no res/ directory entry.
                if (main && aar.getEntry("res/") != null || main && aar.stream().anyMatch(e -> e.getName().startsWith("res/"))) {
                    Path res = resWork.resolve(lib.getFileName().toString()).resolve("res");
                    if (fresh || !Files.exists(res)) extractRes(aar, res);
                    resDirs.add(res);
                }
            }
        }
        // The stamp is written only after every library has been processed, so a failed run keeps
        // the old stamp and the next run unpacks again.
        if (fresh) Files.writeString(stamp, listing);
        if (main) makeResources(target, out, resDirs, packages);
    }

    /** Copies a jar's classes and resources, leaving out what would clash on a flat class path. */
    static void unpackJar(byte[] jar, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String name = e.getName();
                if (e.isDirectory() || name.endsWith("module-info.class") || name.startsWith("META-INF/versions/")
                        || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA|MF)")) continue;
                Path dest = out.resolve(name);
                Files.createDirectories(dest.getParent());
                byte[] data = in.readAllBytes();
                // Service files from several jars are joined with a newline, so the providers from
                // each jar stay listed.
                if (name.startsWith("META-INF/services/") && Files.exists(dest)) {
                    Files.write(dest, ("\n" + new String(data)).getBytes(), StandardOpenOption.APPEND);
                } else {
                    Files.write(dest, data);
                }
            }
        }
    }

    /** Extracts an AAR's res/, without folders for API 30 and up and with the fixes aapt v1 needs. */
    static void extractRes(ZipFile aar, Path res) throws IOException {
        for (ZipEntry e : Collections.list(aar.entries())) {
            String name = e.getName();
            if (e.isDirectory() || !name.startsWith("res/")) continue;
            String[] parts = name.split("/");
            Matcher api = NEW_API.matcher(parts[1]);
            // For res/values-v31/values-v31.xml, parts[1] is values-v31 and the entry is dropped;
            // values-v21 is kept.
            if (api.matches() && Integer.parseInt(api.group(1)) >= 30) continue;
            Path dest = res.resolve(name.substring(4));
            Files.createDirectories(dest.getParent());
            byte[] data = aar.getInputStream(e).readAllBytes();
            // Only values XML is rewritten: declarations and uses of android:lStar are removed,
            // and bare <id> tags become <item type="id">.
            if (name.endsWith(".xml") && parts[1].startsWith("values")) {
                String xml = new String(data, "UTF-8")
                        .replaceAll("<attr name=\"android:lStar\"\\s*/>", "")
                        .replaceAll("android:lStar=\"[^\"]*\"", "")
                        .replace("<id name=", "<item type=\"id\" name=");
                data = xml.getBytes("UTF-8");
            }
            Files.write(dest, data);
        }
    }

    static void makeResources(Path target, Path classes, List<Path> resDirs, Set<String> packages) throws Exception {
        // Installs aapt and the framework apk when either is missing, which needs the rights to
        // run apt-get.
        if (!new File("/usr/bin/aapt").exists() || !new File(FRAMEWORK).exists()) {
            run(List.of("apt-get", "update", "-qq"));
            run(List.of("apt-get", "install", "-y", "-qq", "aapt", "android-framework-res"));
        }
        Path gen = target.resolve("generated-sources/r");
        Path apk = target.resolve("resources.apk");
        Files.createDirectories(gen);
        // -m puts R.java under package folders in the -J directory, and --auto-add-overlay lets
        // the later -S folders add resources the app lacks. With several -S folders the first
        // match wins, so the app's res overrides the AARs'.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-S", "src/main/res"));
        for (Path res : resDirs) cmd.addAll(List.of("-S", res.toString()));
        // The manifest's own package already gets an R class through -M, so it is left out of the
        // extra packages.
        packages.remove("com.bellalia.app");
        cmd.addAll(List.of("-J", gen.toString(), "-F", apk.toString(), "--extra-packages", String.join(":", packages)));
        run(cmd);
        List<String> javac = new ArrayList<>(List.of("-d", classes.toString(), "-nowarn"));
        try (Stream<Path> s = Files.walk(gen)) {
            s.filter(p -> p.toString().endsWith(".java")).forEach(p -> javac.add(p.toString()));
        }
        // Compiles every generated R.java into the main classes folder; getSystemJavaCompiler
        // gives null when no JDK is present.
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(new String[0])) != 0) {
            throw new IllegalStateException("javac of R classes failed");
        }
        // Robolectric reads this file from the test class path; the apk path is absolute because
        // target was made absolute at the start.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + apk + "\n");
    }

    static void run(List<String> cmd) throws Exception {
        // inheritIO sends the tool's output to the build log, and a nonzero exit stops the build
        // with the failing command line.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }
}

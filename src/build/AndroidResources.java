/*
 * Gets Android library archives and resources ready for a plain Maven build. main first works out
 * fixed paths under target. It then does the one-time unpacking, guarded by a marker file. Finally
 * it builds the aapt command line and runs aapt as a child process, which happens on every run.
 * The unpacking has to come first, because the command reads each exploded AAR's res folder and
 * manifest. unzip writes every extracted entry and skips any entry whose normalized path would
 * leave its destination.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven in generate-sources (java -cp JETIFIER_CP AndroidResources.java AAPT ANDROID_JAR):
 * jetifies the AARs in target/aar, unpacks them into target/aar-exploded, puts their classes in
 * target/classes and runs aapt once over the app's and every AAR's resources, writing R.java for
 * each package and target/resources.ap_ for Robolectric. The test-scope AARs (target/aar-test) only
 * give their classes to target/test-classes.
 */
public class AndroidResources {

    /** Packages whose R.java are checked in under src/main/java. */
    private static final Set<String> OWN_R = Set.of("androidx.cardview", "me.dm7.barcodescanner.zxing");

    public static void main(String[] args) throws Exception {
        String aapt = args[0];
        String androidJar = args[1];
        Path target = Paths.get("target");
        Path jetified = target.resolve("aar-jetified");
        Path exploded = target.resolve("aar-exploded");
        Path classes = target.resolve("classes");
        // The marker sits inside target/classes, so removing classes forces the AARs to be
        // jetified and unpacked again. It is written last, so a run that fails midway repeats the
        // whole step.
        Path marker = classes.resolve(".aars-unpacked");

        // target/aar must exist, since listFiles gives null otherwise. The unpack step and the
        // aapt step both use this same array, so they see the same AARs.
        File[] aars = target.resolve("aar").toFile().listFiles((dir, name) -> name.endsWith(".aar"));
        if (!Files.exists(marker)) {
            Files.createDirectories(jetified);
            // One mapping per AAR, from target/aar/X.aar to target/aar-jetified/X.aar, keeping the
            // file name so later steps find the output by that name.
            Set<FileMapping> mappings = new HashSet<>();
            for (File aar : aars) {
                mappings.add(new FileMapping(aar, jetified.resolve(aar.getName()).toFile()));
            }
            // Every mapped archive is rewritten with Jetifier's default config in one transform
            // call, before any of them is unzipped.
            Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                    false, false, true, false, false, null).transform2(mappings, true, false);
            for (File aar : aars) {
                // The directory is the file name minus its trailing .aar, e.g. foo-1.0.aar unpacks
                // to target/aar-exploded/foo-1.0; the aapt step derives it the same way.
                Path dir = exploded.resolve(aar.getName().replaceAll("\\.aar$", ""));
                unzip(jetified.resolve(aar.getName()), dir);
                Path jar = dir.resolve("classes.jar");
                // An AAR without classes.jar adds only resources.
                if (Files.exists(jar)) {
                    unzip(jar, classes);
                }
            }
            // Test AARs are unpacked without jetifying, and each must hold classes.jar, or opening
            // it throws.
            File[] testAars = target.resolve("aar-test").toFile().listFiles((dir, name) -> name.endsWith(".aar"));
            for (File aar : testAars) {
                Path dir = target.resolve("aar-test").resolve(aar.getName().replaceAll("\\.aar$", ""));
                unzip(aar.toPath(), dir);
                unzip(dir.resolve("classes.jar"), target.resolve("test-classes"));
            }
            // Makes sure classes exists even when no AAR had classes, so the marker can be written
            // into it.
            Files.createDirectories(classes);
            Files.writeString(marker, "");
        }

        // The app's own res is the first -S folder, so on a clash its resources win over any
        // AAR's.
        List<String> command = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"));
        // A TreeSet keeps the packages sorted and without duplicates, so the argument comes out
        // the same on every run.
        Set<String> packages = new TreeSet<>();
        // A text match, not an XML parse: the first package="androidx.core" in the manifest yields
        // androidx.core.
        Pattern packageAttribute = Pattern.compile("package=\"([^\"]+)\"");
        for (File aar : aars) {
            Path dir = exploded.resolve(aar.getName().replaceAll("\\.aar$", ""));
            if (Files.isDirectory(dir.resolve("res"))) {
                command.add("-S");
                command.add(dir.resolve("res").toString());
            }
            // Every exploded AAR must contain AndroidManifest.xml, or readString throws.
            Matcher matcher = packageAttribute.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            // Packages in OWN_R are left out, so no generated R.java duplicates the checked-in
            // one.
            if (matcher.find() && !OWN_R.contains(matcher.group(1))) {
                packages.add(matcher.group(1));
            }
        }
        Path r = target.resolve("generated-sources/r");
        Files.createDirectories(r);
        // Packages are joined with ':', e.g. androidx.core:androidx.appcompat, and aapt writes an
        // R.java for each under r.
        command.addAll(List.of("-A", "src/main/assets", "-I", androidJar,
                "--extra-packages", String.join(":", packages), "-J", r.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's output to the build console; a nonzero exit aborts the build.
        Process process = new ProcessBuilder(command).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
    }

    private static void unzip(Path zip, Path into) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                // normalize folds ".." segments, so an entry like ../x lands outside into and the
                // startsWith check skips it. Directory entries are skipped too, because folders
                // are created from each file's parent.
                Path out = into.resolve(entry.getName()).normalize();
                if (!out.startsWith(into) || entry.isDirectory()) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                // The copy reads the current entry to its end. REPLACE_EXISTING lets a later
                // archive overwrite an earlier one's file, so the last copy of a class wins.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}

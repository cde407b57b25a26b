/*
 * Prepares an Android project for a plain Java build and test run by mirroring the app sources as
 * symlinks, unpacking AAR classes, and compiling app and library resources with aapt. main
 * compares two SHA-256 fingerprints with stored marks to choose between doing nothing, only
 * unpacking AAR classes, or the full resource step. Each AAR is unzipped once into its own cache
 * directory under target/android/aar. Those directories feed the class copy, the manifest merge,
 * the asset merge and the aapt command line. aapt's R sources are compiled in process, and the
 * properties file and then the fingerprint are written last, so a run that stops earlier is redone
 * next time.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Android build step for plain Maven (run by exec-maven-plugin in generate-sources; Java 17 single-file program).
 *  1. unpacks every AAR on the class path lists that maven-dependency-plugin wrote:
 *     classes.jar + libs/*.jar -> target/classes (main) or target/test-classes (test-only AARs)
 *  2. merges the AARs' manifests into the app manifest (application children + permissions),
 *     and their assets/ with src/main/assets
 *  3. runs aapt (Debian's, linked against framework-res.apk) over app res + all AAR res:
 *     R.java for the app package and for every library package that has resources (compiled here
 *     into target/classes), and resources.ap_
 *  4. writes com/android/tools/test_config.properties, which Robolectric reads.
 * Skips what did not change: classes when the AAR set is the same, aapt when res/, assets/, the manifest
 * and the AAR set are the same (fingerprints in target/android and target/*classes/META-INF).
 */
public class AndroidPrep {
  /**
   * ANDROID_NS is the namespace of the android:name half of each merge key, and TOOLS_NS is the
   * namespace of tools:node and of the attributes stripped from the merged manifest.
   */
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String TOOLS_NS = "http://schemas.android.com/tools";

  /** The main source root the compilers read: links to every file of src/main/java that left-out.txt does not name. */
  static void mirrorSources(Path src, Path out, Path leftOutList) throws IOException {
    // Only the first whitespace-separated token of each non-blank, non-# line counts, so
    // "com/x/Foo.java  broken" leaves out com/x/Foo.java.
    Set<String> leftOut = new HashSet<>();
    if (Files.exists(leftOutList))
      for (String l : Files.readAllLines(leftOutList)) {
        l = l.strip();
        if (!l.isEmpty() && !l.startsWith("#")) leftOut.add(l.split("\\s+")[0]);
      }
    // Every run rebuilds all links from scratch, so links to files that were deleted or newly left
    // out do not survive.
    deleteTree(out);
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        // Separators are turned into '/' so the relative path matches the list entries on any
        // platform.
        String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
        if (leftOut.contains(rel)) continue;
        Path link = out.resolve(rel);
        Files.createDirectories(link.getParent());
        // src comes from an absolute base, so each link holds an absolute target, and edits in
        // src/main/java show through without rerunning.
        Files.createSymbolicLink(link, f);
      }
    }
  }

  public static void main(String[] a) throws Exception {
    // a[0] is the project directory; it is made absolute because the links and the properties file
    // carry these paths.
    Path base = Paths.get(a[0]).toAbsolutePath();
    Path target = base.resolve("target"), work = target.resolve("android");
    mirrorSources(base.resolve("src/main/java"), target.resolve("sources/main"), base.resolve("left-out.txt"));
    Path manifest = base.resolve("src/main/AndroidManifest.xml"), res = base.resolve("src/main/res");
    String frameworkRes = System.getProperty("framework.res", "/usr/share/android-framework-res/framework-res.apk");
    String aapt = System.getProperty("aapt", "aapt");
    List<Path> mainAars = readList(work.resolve("aars-main.txt"));
    List<Path> testAars = new ArrayList<>(readList(work.resolve("aars-test.txt")));
    // An AAR on both lists counts as main only, so its classes land once, in target/classes.
    testAars.removeAll(mainAars);

    Path testConfig = target.resolve("classes/com/android/tools/test_config.properties");
    Path fpFile = work.resolve("fingerprint");
    Path mainMark = target.resolve("classes/META-INF/aar-classes.fingerprint");
    Path testMark = target.resolve("test-classes/META-INF/aar-classes.fingerprint");
    // fpAars hashes only the AAR paths, so edits to res, assets or the manifest never force the
    // class unpacking again; fp adds those inputs.
    String fpAars = fingerprint(mainAars, testAars, List.of());
    String fp = fingerprint(mainAars, testAars, List.of(manifest, res, base.resolve("src/main/assets")));
    // The marks live inside the class output directories, so emptying those directories deletes
    // the marks and triggers a fresh unpack.
    boolean classesOk = fpAars.equals(readOrEmpty(mainMark)) && fpAars.equals(readOrEmpty(testMark));
    // The properties file sits in target/classes too, so its absence also forces the resource
    // step.
    boolean resOk = fp.equals(readOrEmpty(fpFile)) && Files.exists(testConfig);
    if (classesOk && resOk) {
      System.out.println("[android-prep] up to date");
      return;
    }
    long t0 = System.currentTimeMillis();
    Files.createDirectories(work);
    // 1. unpack each AAR once (res/ rewritten for aapt); copy classes when the AAR set changed
    List<Path> aarDirs = new ArrayList<>();
    // All AARs are visited even when classes are current, because aarDirs feeds the manifest,
    // asset and aapt steps.
    for (Path aar : concat(mainAars, testAars)) {
      Path dir = work.resolve("aar").resolve(dirName(aar));
      // .done is written only after a complete unpack and sanitize, so a directory left half-done
      // by an interrupted run lacks it and is wiped and redone.
      if (!Files.exists(dir.resolve(".done"))) {
        deleteTree(dir);
        unzip(aar, dir, n -> n.equals("classes.jar") || n.equals("R.txt") || n.equals("AndroidManifest.xml")
            || n.startsWith("res/") || n.startsWith("assets/") || (n.startsWith("libs/") && n.endsWith(".jar")));
        // Resources are rewritten once, at unpack time, so the cached directory already holds
        // aapt-ready files.
        if (Files.isDirectory(dir.resolve("res"))) sanitizeRes(dir.resolve("res"));
        Files.writeString(dir.resolve(".done"), aar.toString());
      }
      aarDirs.add(dir);
      if (classesOk) continue;
      // Main AARs go to target/classes, test-only AARs to target/test-classes.
      Path out = target.resolve(mainAars.contains(aar) ? "classes" : "test-classes");
      List<Path> jars = new ArrayList<>();
      if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      if (Files.isDirectory(dir.resolve("libs")))
        try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
      for (Path j : jars)
        unzip(j, out, n -> !n.startsWith("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class"));
    }
    // The marks are written only after every jar is unpacked, so an interrupted unpack is
    // repeated.
    if (!classesOk)
      for (Path m : List.of(mainMark, testMark)) { Files.createDirectories(m.getParent()); Files.writeString(m, fpAars); }
    // With resources current, the run ends after the class copy.
    if (resOk) {
      System.out.printf("[android-prep] AAR classes unpacked, %d ms%n", System.currentTimeMillis() - t0);
      return;
    }
    ensureAapt(aapt, frameworkRes);
    // 2. manifest merge
    Path merged = work.resolve("AndroidManifest.xml");
    String appPackage = mergeManifests(manifest, aarDirs, merged);
    // 3. aapt
    Path gen = target.resolve("generated-sources/aapt");
    // gen is cleared so R sources for packages no longer present are not compiled.
    deleteTree(gen);
    Files.createDirectories(gen);
    Set<String> libPackages = new TreeSet<>();
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", merged.toString(), "-I", frameworkRes, "-J", gen.toString(), "-F", work.resolve("resources.ap_").toString()));
    if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
    Path assets = work.resolve("assets");        // AAR assets, then the app's (which win)
    deleteTree(assets);
    // Copies go in AAR list order and then src/main, each overwriting earlier ones, so among AARs
    // the later one also wins.
    for (Path dir : concat(aarDirs, List.of(base.resolve("src/main")))) copyTree(dir.resolve("assets"), assets);
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    for (Path dir : aarDirs) {
      Path r = dir.resolve("res");
      // A res directory with no files at all, for example one emptied by sanitizeRes, is not
      // passed to aapt.
      if (Files.isDirectory(r) && hasFiles(r)) {
        cmd.add("-S"); cmd.add(r.toString());
      }
      Path rtxt = dir.resolve("R.txt");
      // A library package gets its own R class only when its R.txt is non-empty and its package
      // differs from the app's; the TreeSet removes duplicates and keeps the argument order
      // stable.
      if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
        String p = packageOf(dir.resolve("AndroidManifest.xml"));
        if (p != null && !p.equals(appPackage)) libPackages.add(p);
      }
    }
    // Packages are joined with ':' as in "a.b:c.d".
    if (!libPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", libPackages)); }
    Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // Output is read to the end before waitFor, so aapt cannot stall on a full pipe; stderr is
    // merged into it.
    String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (pr.waitFor() != 0) {
      System.err.println(out);
      throw new IllegalStateException("aapt failed: " + String.join(" ", cmd).substring(0, 300) + " ...");
    }
    // R.java -> target/classes here, once, rather than by javac on every build (32 big classes)
    List<String> rFiles;
    // Collects the app R source plus one per extra package, from the package directories aapt
    // wrote under gen.
    try (Stream<Path> s = Files.walk(gen)) { rFiles = s.filter(f -> f.toString().endsWith(".java")).map(Path::toString).collect(Collectors.toList()); }
    // Compiled straight into target/classes, beside the unpacked AAR classes.
    List<String> jc = new ArrayList<>(List.of("-nowarn", "-encoding", "UTF-8", "--release", "17", "-d", target.resolve("classes").toString()));
    jc.addAll(rFiles);
    if (javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, jc.toArray(new String[0])) != 0)
      throw new IllegalStateException("javac of R.java failed");
    // 4. Robolectric's build-system contract
    Files.createDirectories(testConfig.getParent());
    // These three keys are what Robolectric reads to locate the manifest, resources and package.
    Files.writeString(testConfig,
        "android_merged_manifest=" + merged + "\n"
        + "android_resource_apk=" + work.resolve("resources.ap_") + "\n"
        + "android_custom_package=" + appPackage + "\n");
    // Written last, so fp only matches after every earlier step has succeeded.
    Files.writeString(fpFile, fp);
    System.out.printf("[android-prep] %d main + %d test AARs, R for %s + %d library packages, %d ms%n",
        mainAars.size(), testAars.size(), appPackage, libPackages.size(), System.currentTimeMillis() - t0);
  }

  /** Debian's aapt + framework-res.apk: installed here with apt-get when missing (as root), else a clear error. */
  static void ensureAapt(String aapt, String frameworkRes) throws Exception {
    // Tools are present when framework-res.apk exists and the shell resolves the aapt command.
    boolean have = Files.exists(Paths.get(frameworkRes)) && new ProcessBuilder("sh", "-c", "command -v " + aapt)
        .redirectErrorStream(true).start().waitFor() == 0;
    if (have) return;
    String pkgs = "aapt android-framework-res";
    // Installation is attempted only as root on a system with apt-get; otherwise the error names
    // the install command.
    boolean root = "root".equals(System.getProperty("user.name"));
    if (!root || !Files.exists(Paths.get("/usr/bin/apt-get")))
      throw new IllegalStateException("need Debian's aapt and framework-res.apk: apt-get install -y " + pkgs);
    System.out.println("[android-prep] installing Debian packages: " + pkgs);
    // A plain install is tried first; if it fails, the package index is updated and the install
    // retried.
    String cmd = "apt-get install -y -q " + pkgs + " || (apt-get update -q && apt-get install -y -q " + pkgs + ")";
    if (new ProcessBuilder("sh", "-c", cmd).inheritIO().start().waitFor() != 0)
      throw new IllegalStateException("apt-get install " + pkgs + " failed");
  }

  static List<Path> readList(Path f) throws IOException {
    if (!Files.exists(f)) return List.of();
    // The list is one line joined by the platform path separator, and non-.aar entries are
    // dropped, so on Unix "/r/a.jar:/r/b.aar" gives [/r/b.aar]; a missing file gives an empty
    // list.
    return Arrays.stream(Files.readString(f).trim().split(File.pathSeparator))
        .filter(s -> s.endsWith(".aar")).map(Paths::get).collect(Collectors.toList());
  }

  /**
   * Returns a new list, x's elements then y's, leaving both inputs unchanged.
   */
  static <T> List<T> concat(List<T> x, List<T> y) { List<T> l = new ArrayList<>(x); l.addAll(y); return l; }

  static String dirName(Path aar) {   // .../group/last/artifact/version/artifact-version.aar -> last.artifact-version-hash
    // The path must have at least four name elements; .../org/example/widget/2/widget-2.aar yields
    // "example.widget-2-" plus the hex hash of the full path.
    int n = aar.getNameCount();
    String v = aar.getName(n - 2).toString(), art = aar.getName(n - 3).toString(), grp = aar.getName(n - 4).toString();
    return grp + "." + art + "-" + v + "-" + Integer.toHexString(aar.toString().hashCode());
  }

  /**
   * A missing file reads as an empty string, which never equals a hex digest.
   */
  static String readOrEmpty(Path f) throws IOException { return Files.exists(f) ? Files.readString(f) : ""; }

  static String fingerprint(List<Path> m, List<Path> t, List<Path> inputs) throws Exception {
    MessageDigest md = MessageDigest.getInstance("SHA-256");
    // AAR paths go in list order with ';' after each, and '|' ends that part, so reordering or
    // moving an AAR changes the digest.
    for (Path p : concat(m, t)) md.update((p + ";").getBytes(StandardCharsets.UTF_8));
    md.update("|".getBytes());
    List<Path> files = new ArrayList<>();
    for (Path d : inputs)
      if (Files.isDirectory(d)) try (Stream<Path> s = Files.walk(d)) { s.filter(Files::isRegularFile).sorted().forEach(files::add); }
      else if (Files.exists(d)) files.add(d);
    // Only each file's path and modification time are hashed, not its contents.
    for (Path f : files) md.update((f + ":" + Files.getLastModifiedTime(f).toMillis() + ";").getBytes(StandardCharsets.UTF_8));
    return HexFormat.of().formatHex(md.digest());
  }

  interface NameFilter { boolean accept(String name); }

  static void unzip(Path zip, Path dest, NameFilter f) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        // Directory entries are skipped because createDirectories builds parents for each file.
        if (e.isDirectory() || !f.accept(e.getName())) continue;
        Path p = dest.resolve(e.getName()).normalize();
        // Entries that normalize to a path outside dest, such as "../x", are skipped.
        if (!p.startsWith(dest)) continue;
        Files.createDirectories(p.getParent());
        // Copying from the zip stream reads only the current entry.
        Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void copyTree(Path from, Path to) throws IOException {
    // A missing source directory is a no-op; existing target files are overwritten.
    if (!Files.isDirectory(from)) return;
    try (Stream<Path> s = Files.walk(from)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path t = to.resolve(from.relativize(f).toString());
        Files.createDirectories(t.getParent());
        Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static boolean hasFiles(Path d) throws IOException {
    try (Stream<Path> s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); }
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    // Reverse order deletes children before their parents; failed deletes are ignored.
    try (Stream<Path> s = Files.walk(d)) { s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
  }

  /** aapt (v1, Android 10) knows the framework attributes of API 29 and no aapt2-only syntax. Rewrites:
   *  <id name="x"/> -> <item type="id">, <font name="x">v</font> -> <item type="font">, <dimen>N%</dimen> -> <item type="dimen">,
   *  <macro name="m">v</macro> inlined at every @macro/m, format="..." dropped on redeclared android: attrs,
   *  uses of framework attributes newer than API 29 dropped, res/*-vNN dirs with NN > 29 dropped,
   *  "@id/x" in layouts etc. turned into "@+id/x". */
  static final List<String> NEWER_ATTRS = List.of("lStar");
  /**
   * Matches only macros whose value is plain text, with no nested tags.
   */
  static final java.util.regex.Pattern MACRO =
      java.util.regex.Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
  static final int FRAMEWORK_API = 29;  // framework-res.apk of Debian's android-framework-res
  static void sanitizeRes(Path r) throws IOException {
    try (Stream<Path> s = Files.list(r)) {   // res/xxx-v31 etc. may use framework resources aapt cannot see
      for (Path d : s.collect(Collectors.toList())) {
        // Directory names ending in -vNN are tested, so values-v31 is deleted (31 > 29) and
        // values-v21 kept.
        var m = java.util.regex.Pattern.compile("-v(\\d+)$").matcher(d.getFileName().toString());
        if (m.find() && Integer.parseInt(m.group(1)) > FRAMEWORK_API) deleteTree(d);
      }
    }
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(r)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    // Macros are gathered from all files first, so a use in any file can resolve; a name defined
    // twice keeps the last value read.
    Map<String, String> macros = new HashMap<>();
    for (Path f : xmls) {
      var m = MACRO.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    for (Path f : xmls) {
      String x = Files.readString(f);
      // The last two patterns drop format= on android: attrs whether it stands before or after the
      // name.
      String y = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item name=\"$1\" type=\"id\"/>")
          .replaceAll("<font name=\"([^\"]+)\">([^<]*)</font>", "<item name=\"$1\" type=\"font\">$2</item>")
          .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>")
          .replaceAll("(<attr) format=\"[^\"]*\" (name=\"android:[^\"]+\")", "$1 $2")
          .replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1");
      // Definitions are removed only after every file's macros were collected.
      y = MACRO.matcher(y).replaceAll("");
      // Files in directories whose name starts with "values" keep their @id references.
      if (!f.getParent().getFileName().toString().startsWith("values"))
        y = y.replace("\"@id/", "\"@+id/");   // aapt2 accepts forward references to ids, aapt declares them
      // Up to five passes inline macros whose values name other macros; only uses followed by '<'
      // or '"' are replaced, so macro "a" does not touch "@macro/ab".
      for (int i = 0; i < 5 && y.contains("@macro/"); i++)
        for (var e : macros.entrySet()) y = y.replace("@macro/" + e.getKey() + "<", e.getValue() + "<")
            .replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
      for (String attr : NEWER_ATTRS) {
        // Both the redeclaration of the attribute and every use of it are removed.
        y = y.replaceAll("<attr name=\"android:" + attr + "\"\\s*/>", "");
        y = y.replaceAll("\\s+android:" + attr + "=\"[^\"]*\"", "");
      }
      // Only changed files are written.
      if (!y.equals(x)) Files.writeString(f, y);
    }
  }

  static Document parse(Path p) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // Namespace awareness is required for the getAttributeNS lookups on android: and tools:
    // attributes.
    f.setNamespaceAware(true);
    return f.newDocumentBuilder().parse(p.toFile());
  }

  static String packageOf(Path manifest) throws Exception {
    if (!Files.exists(manifest)) return null;
    // getAttribute returns "" when the attribute is absent, which is mapped to null.
    String p = parse(manifest).getDocumentElement().getAttribute("package");
    return p.isEmpty() ? null : p;
  }

  /** Minimal manifest merger: library permissions and application children are added unless the app
   *  already has an element of that tag and android:name (tools:node="remove" in the app drops it). */
  static String mergeManifests(Path appManifest, List<Path> aarDirs, Path out) throws Exception {
    Document app = parse(appManifest);
    Element root = app.getDocumentElement();
    String pkg = root.getAttribute("package");
    // The app manifest must contain an application element, since library application children are
    // appended to it.
    Element application = (Element) root.getElementsByTagName("application").item(0);
    Set<String> have = new HashSet<>(), removed = new HashSet<>();
    for (Element parent : List.of(root, application))
      for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
        if (n instanceof Element e) {
          // Keys look like "activity|com.x.Main"; elements without android:name share a key such
          // as "uses-sdk|", so a library one is skipped when the app has one.
          String key = e.getTagName() + "|" + e.getAttributeNS(ANDROID_NS, "name");
          have.add(key);
          // A removed key stays in have, which keeps library copies out; the app's own element is
          // dropped afterwards.
          if ("remove".equals(e.getAttributeNS(TOOLS_NS, "node"))) removed.add(key);
        }
    for (Path dir : aarDirs) {
      Path m = dir.resolve("AndroidManifest.xml");
      if (!Files.exists(m)) continue;
      Element lib = parse(m).getDocumentElement();
      List<Element> items = new ArrayList<>();
      for (Node n = lib.getFirstChild(); n != null; n = n.getNextSibling())
        if (n instanceof Element e && e.getTagName().startsWith("uses-permission")) items.add(e);
      NodeList apps = lib.getElementsByTagName("application");
      if (apps.getLength() > 0)
        for (Node n = apps.item(0).getFirstChild(); n != null; n = n.getNextSibling())
          if (n instanceof Element e) items.add(e);
      for (Element e : items) {
        String key = e.getTagName() + "|" + e.getAttributeNS(ANDROID_NS, "name");
        // The first AAR to declare a key wins; later duplicates are skipped because the key is
        // added to have.
        if (have.contains(key)) continue;
        have.add(key);
        Element c = (Element) app.importNode(e, true);
        stripTools(c);
        (e.getTagName().startsWith("uses-permission") ? root : application).appendChild(c);
      }
    }
    for (Element parent : List.of(root, application))
      for (Node n = parent.getFirstChild(); n != null; ) {
        // next is saved first, because removing a node clears its sibling links.
        Node next = n.getNextSibling();
        if (n instanceof Element e && removed.contains(e.getTagName() + "|" + e.getAttributeNS(ANDROID_NS, "name")))
          parent.removeChild(n);
        n = next;
      }
    // Removes tools: attributes and any attribute whose value is the tools URI, such as the
    // xmlns:tools declaration.
    stripTools(root);
    Transformer t = TransformerFactory.newInstance().newTransformer();
    StringWriter w = new StringWriter();
    t.transform(new DOMSource(app), new StreamResult(w));
    // ${applicationId} placeholders are replaced as text with the app package.
    Files.writeString(out, w.toString().replace("${applicationId}", pkg));
    return pkg;
  }

  static void stripTools(Element e) {
    NamedNodeMap at = e.getAttributes();
    // Iterates backwards because removing an attribute shifts the map's indexes.
    for (int i = at.getLength() - 1; i >= 0; i--) {
      Attr x = (Attr) at.item(i);
      if (TOOLS_NS.equals(x.getNamespaceURI()) || TOOLS_NS.equals(x.getValue())) e.removeAttributeNode(x);
    }
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element c) stripTools(c);
  }
}

#!/usr/bin/env python3
"""Resolve Android (AAR / Kotlin Multiplatform) dependencies the way Gradle would, and
write them as a flat, pinned Maven dependency list (deps-lock.xml, a parent POM).

Why: plain Maven cannot walk AndroidX graphs (jar-typed references to AAR-only
artifacts, KMP root modules without artifacts, exact ranges like [1.7.8] on versions
the registry does not serve, nearest-wins instead of highest-wins).

Input  deps.txt : one 'group:artifact:version [test]' a line; 'group:artifact:version!'
                  forces that version.  '#' starts a comment.
Output deps-lock.xml : parent POM with every resolved artifact, exact version, type aar|jar,
                  and <exclusions>*</exclusions> so Maven does no transitive resolution.
Only needed when deps.txt changes; it downloads metadata with mvn (POM + Gradle .module).
Run: python3 tools/lock.py   (from the project directory)
"""
import json, os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
from collections import defaultdict

REPO = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"
SKIP = {("org.jetbrains.kotlin", "kotlin-stdlib-common"), ("org.jetbrains.kotlin", "kotlin-stdlib-jdk7"),
        ("org.jetbrains.kotlin", "kotlin-stdlib-jdk8"), ("org.robolectric", "android-all"),
        ("org.robolectric", "android-all-instrumented")}

# ---------------------------------------------------------------- versions
def vkey(v):
    out = []
    for t in re.split(r"[.\-+_]", v):
        if t.isdigit():
            out.append((2, int(t), ""))
        else:
            m = re.match(r"([a-zA-Z]+)(\d*)", t)
            q, n = (m.group(1).lower(), int(m.group(2) or 0)) if m else (t, 0)
            rank = {"dev": -3, "alpha": -2, "a": -2, "beta": -1, "b": -1, "rc": 0, "cr": 0, "m": -1}.get(q, 1)
            out.append((rank if rank <= 0 else 1, n, q))
    # a release sorts after its pre-releases: pad with a 'release' marker
    return out + [(1.5, 0, "")]

def vmax(vs):
    return max(vs, key=vkey) if vs else None

def clean_version(v):
    if not v:
        return None
    v = v.strip()
    m = re.fullmatch(r"\[([^,\]]+)\]", v)
    if m:
        return m.group(1)
    m = re.fullmatch(r"[\[(]([^,]*),([^\])]*)[\])]", v)
    if m:
        return m.group(1) or m.group(2)
    return v

# ---------------------------------------------------------------- fetching
def path(g, a, v, ext):
    return os.path.join(REPO, g.replace(".", "/"), a, v, f"{a}-{v}.{ext}")

def fetch(coords, ext):
    """Download many g:a:v.<ext> files with one mvn run; fall back to one by one."""
    coords = sorted({c for c in coords if not os.path.exists(path(*c, ext))})
    if not coords:
        return
    def run(cs):
        deps = "".join(
            f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
            f"<type>{ext}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
            f"</exclusion></exclusions></dependency>" for g, a, v in cs)
        pom = ("<project xmlns='http://maven.apache.org/POM/4.0.0'><modelVersion>4.0.0</modelVersion>"
               "<groupId>lock</groupId><artifactId>lock</artifactId><version>0</version>"
               f"<dependencies>{deps}</dependencies></project>")
        with tempfile.TemporaryDirectory() as d:
            open(os.path.join(d, "pom.xml"), "w").write(pom)
            r = subprocess.run(["mvn", "-B", "-q", "-Dmaven.repo.local=" + REPO, "-f", os.path.join(d, "pom.xml"),
                                "dependency:resolve"],
                               stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
            return r.returncode == 0, r.stdout
    print(f"  fetching {len(coords)} .{ext} files", file=sys.stderr)
    ok, out = run(coords)
    if not ok:
        for c in coords:
            if not run([c])[0]:
                print(f"  MISSING {':'.join(c)}.{ext}", file=sys.stderr)

# ---------------------------------------------------------------- POM model
_pom_cache = {}
def pom_model(g, a, v):
    """-> dict(props, mgmt{(g,a):v}, deps[(g,a,v,scope,optional,type)], packaging, parent)"""
    key = (g, a, v)
    if key in _pom_cache:
        return _pom_cache[key]
    p = path(g, a, v, "pom")
    if not os.path.exists(p):
        return None
    root = ET.parse(p).getroot()
    def t(el, name, default=None):
        x = el.find(NS + name)
        return x.text.strip() if x is not None and x.text else default
    model = {"props": {}, "mgmt": {}, "deps": [], "packaging": t(root, "packaging", "jar"),
             "gradle": "published-with-gradle-metadata" in open(p, encoding="utf-8", errors="replace").read(),
             "missing_parent": None}
    par = root.find(NS + "parent")
    if par is not None:
        pg, pa, pv = t(par, "groupId"), t(par, "artifactId"), t(par, "version")
        pm = pom_model(pg, pa, pv)
        if pm is None:
            model["missing_parent"] = (pg, pa, pv)
        else:
            model["props"].update(pm["props"]); model["mgmt"].update(pm["mgmt"])
            model["deps"].extend(pm["deps"])
    props = model["props"]
    props.update({"project.groupId": g, "project.artifactId": a, "project.version": v,
                  "pom.version": v, "version": v, "project.parent.version": t(par, "version") if par is not None else v})
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, "")] = (c.text or "").strip()
    def interp(s):
        for _ in range(5):
            if s and "${" in s:
                s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    dm = root.find(NS + "dependencyManagement/" + NS + "dependencies")
    if dm is not None:
        for d in dm:
            dg, da, dv = interp(t(d, "groupId")), interp(t(d, "artifactId")), interp(t(d, "version"))
            if t(d, "scope") == "import":
                bom = pom_model(dg, da, clean_version(dv))
                if bom is None:
                    model["missing_parent"] = (dg, da, clean_version(dv))
                else:
                    for k, bv in bom["mgmt"].items():
                        model["mgmt"].setdefault(k, bv)
            else:
                model["mgmt"][(dg, da)] = dv
    de = root.find(NS + "dependencies")
    if de is not None:
        for d in de:
            dg, da = interp(t(d, "groupId")), interp(t(d, "artifactId"))
            dv = interp(t(d, "version")) or model["mgmt"].get((dg, da))
            model["deps"].append((dg, da, clean_version(interp(dv)) if dv else None,
                                  t(d, "scope", "compile"), t(d, "optional", "false") == "true", t(d, "type", "jar")))
    _pom_cache[key] = model
    return model

# ---------------------------------------------------------------- Gradle module
def pick_variant(m):
    best, score = None, -1
    for var in m.get("variants", []):
        at = var.get("attributes", {})
        if at.get("org.gradle.usage") != "java-runtime" or at.get("org.gradle.category", "library") != "library":
            continue
        if "org.gradle.docstype" in at:
            continue
        plat = at.get("org.jetbrains.kotlin.platform.type")
        env = at.get("org.gradle.jvm.environment")
        s = {"androidJvm": 4, "jvm": 2, None: 1}.get(plat, -1)
        if s < 0:
            continue
        if env == "android":
            s += 1
        if at.get("com.android.build.api.attributes.BuildTypeAttr") == "debug" or "debug" in var.get("name", "").lower():
            s -= 0.5
        if s > score:
            best, score = var, s
    return best

def deps_of(g, a, v):
    """-> ('ok', artifact_ext or None, [(g,a,v)], [constraint (g,a,v)]) or ('need', [(g,a,v,ext)])"""
    pm = pom_model(g, a, v)
    if pm is None:
        return ("need", [(g, a, v, "pom")])
    if pm["missing_parent"]:
        return ("need", [pm["missing_parent"] + ("pom",)])
    if pm["gradle"]:
        mp = path(g, a, v, "module")
        if not os.path.exists(mp):
            return ("need", [(g, a, v, "module")])
        m = json.load(open(mp))
        var = pick_variant(m)
        if var is None:
            return ("ok", None, [], [])
        if "available-at" in var:
            t = var["available-at"]
            return ("ok", None, [(t["group"], t["module"], t["version"])], [])
        deps, cons = [], []
        for d in var.get("dependencies", []):
            ver = d.get("version", {})
            dv = ver.get("strictly") or ver.get("requires") or ver.get("prefers")
            cat = (d.get("attributes") or {}).get("org.gradle.category")
            if cat in ("platform", "enforced-platform"):
                # a BOM (e.g. kotlinx-coroutines-bom): its entries act as constraints
                if dv:
                    bom = pom_model(d["group"], d["module"], clean_version(dv))
                    if bom is None:
                        return ("need", [(d["group"], d["module"], clean_version(dv), "pom")])
                    cons.extend((bg, ba, clean_version(bv)) for (bg, ba), bv in bom["mgmt"].items() if bv)
                continue
            deps.append((d["group"], d["module"], clean_version(dv) if dv else None))  # None: version from a platform
        for d in var.get("dependencyConstraints", []):
            ver = d.get("version", {})
            dv = ver.get("strictly") or ver.get("requires") or ver.get("prefers")
            if dv:
                cons.append((d["group"], d["module"], clean_version(dv)))
        files = var.get("files", [])
        ext = None
        for f in files:
            u = f.get("url", f["name"])
            if u.endswith(".aar"):
                ext = "aar"
            elif u.endswith(".jar") and ext is None:
                ext = "jar"
        return ("ok", ext, deps, cons)
    pk = pm["packaging"]
    ext = "aar" if pk == "aar" else (None if pk == "pom" else "jar")
    deps = [(dg, da, dv) for dg, da, dv, sc, opt, ty in pm["deps"]
            if sc in ("compile", "runtime") and not opt and dv]
    return ("ok", ext, deps, [])

# ---------------------------------------------------------------- resolution
def resolve(roots, forced):
    selected, need_done = {}, set()
    for it in range(60):
        reqs, cons = defaultdict(set), defaultdict(set)
        for g, a, v in roots:
            reqs[(g, a)].add(v)
        need, nodes, edges = set(), {}, defaultdict(set)
        queue, seen = [ga for ga in reqs], set()
        while queue:
            ga = queue.pop()
            if ga in seen or ga in SKIP:
                continue
            seen.add(ga)
            v = forced.get(ga) or selected.get(ga) or vmax(reqs[ga] | cons[ga])
            if v is None:
                seen.discard(ga); continue  # version still unknown (its platform not loaded yet)
            r = deps_of(ga[0], ga[1], v)
            if r[0] == "need":
                need.update(r[1]); continue
            _, ext, deps, cs = r
            nodes[ga] = (v, ext)
            for dg, da, dv in deps:
                if dv:
                    reqs[(dg, da)].add(dv)
                edges[ga].add((dg, da)); queue.append((dg, da))
            for dg, da, dv in cs:
                cons[(dg, da)].add(dv)
        sel = {ga: forced.get(ga) or vmax(reqs[ga] | cons[ga]) for ga in seen | edges_targets(edges)
               if ga not in SKIP and (ga in forced or reqs[ga] or cons[ga])}
        unversioned = {ga for ga in edges_targets(edges) if ga not in SKIP and not (reqs[ga] | cons[ga]) and ga not in forced}
        need = {n for n in need if (n[0], n[1]) not in sel or sel[(n[0], n[1])] == n[2]}
        need -= need_done
        if need:
            by_ext = defaultdict(set)
            for g, a, v, ext in need:
                by_ext[ext].add((g, a, v))
            for ext in ("pom", "module"):
                if by_ext[ext]:
                    fetch(by_ext[ext], ext)
            need_done.update(need)
            selected = sel
            continue
        if sel != selected:
            selected = sel
            continue
        bad = [f"{g}:{a}:{v}" for (g, a), v in sel.items() if (g, a) not in nodes]
        if bad:
            sys.exit("no metadata for the selected versions (pin served versions with '!'): " + ", ".join(bad))
        if unversioned:
            sys.exit("no version for: " + ", ".join(":".join(x) for x in unversioned))
        return nodes, edges
    sys.exit("no fixed point")

def edges_targets(edges):
    return {t for ts in edges.values() for t in ts}

def reach(starts, edges):
    out, st = set(), list(starts)
    while st:
        x = st.pop()
        if x not in out:
            out.add(x); st.extend(edges.get(x, ()))
    return out

def main():
    roots, test_roots, forced = [], [], {}
    for line in open("deps.txt"):
        line = line.split("#")[0].strip()
        if not line:
            continue
        parts = line.split()
        g, a, v = parts[0].split(":")
        if v.endswith("!"):
            v = v[:-1]; forced[(g, a)] = v
        (test_roots if "test" in parts[1:] else roots).append((g, a, v))
    nodes, edges = resolve(roots + test_roots, forced)
    main_set = reach([(g, a) for g, a, _ in roots], edges)
    lines = []
    for ga in sorted(nodes):
        v, ext = nodes[ga]
        if ext is None:
            continue
        scope = "" if ga in main_set else "<scope>test</scope>"
        typ = "<type>aar</type>" if ext == "aar" else ""
        lines.append(f"    <dependency><groupId>{ga[0]}</groupId><artifactId>{ga[1]}</artifactId>"
                     f"<version>{v}</version>{typ}{scope}<exclusions><exclusion><groupId>*</groupId>"
                     f"<artifactId>*</artifactId></exclusion></exclusions></dependency>")
    fetch([(g, a, nodes[(g, a)][0]) for g, a in nodes if nodes[(g, a)][1] == "aar"], "aar")
    fetch([(g, a, nodes[(g, a)][0]) for g, a in nodes if nodes[(g, a)][1] == "jar"], "jar")
    open("deps-lock.xml", "w").write(
        "<?xml version='1.0' encoding='UTF-8'?>\n"
        "<!-- GENERATED by tools/lock.py from deps.txt: do not edit; re-run after changing deps.txt -->\n"
        "<project xmlns='http://maven.apache.org/POM/4.0.0'>\n  <modelVersion>4.0.0</modelVersion>\n"
        "  <groupId>com.example</groupId><artifactId>deps-lock</artifactId><version>1</version>"
        "<packaging>pom</packaging>\n  <dependencies>\n" + "\n".join(lines) + "\n  </dependencies>\n</project>\n")
    n_aar = sum(1 for v, e in nodes.values() if e == "aar")
    print(f"deps-lock.xml: {len(lines)} artifacts ({n_aar} aar)", file=sys.stderr)

if __name__ == "__main__":
    main()

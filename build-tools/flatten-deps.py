#!/usr/bin/env python3
"""Flattens the dependency graph of build-tools/roots.txt into android-libs/pom.xml.

Gradle-published POMs name AAR dependencies as jars, pin siblings with strict ranges and lose
Gradle's dependency constraints, so Maven cannot resolve them itself. This walks the POMs (and
the Gradle .module files for constraints), picks the highest requested version of every module,
and writes every module of the graph as a direct dependency of android-libs with its real type
and an exclusion of all transitive dependencies.

Usage: build-tools/flatten-deps.py [--pin g:a:v ...]   (run from the project root)
"""
import json
import os
import re
import sys
import urllib.error
import urllib.request
import xml.etree.ElementTree as ET

REPO = "https://repo.maven.apache.org/maven2"
CACHE = os.path.expanduser("~/.cache/alrovik-flatten")
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
KOTLIN = "2.2.21"
PINS = {
    ("org.jetbrains.kotlin", a): KOTLIN
    for a in ("kotlin-stdlib", "kotlin-stdlib-jdk7", "kotlin-stdlib-jdk8", "kotlin-stdlib-common")
}


def fetch(path):
    local = os.path.join(CACHE, path)
    if os.path.exists(local):
        with open(local, "rb") as f:
            data = f.read()
        return data or None
    try:
        with urllib.request.urlopen(f"{REPO}/{path}", timeout=60) as r:
            data = r.read()
    except urllib.error.HTTPError as e:
        if e.code != 404:
            raise
        data = b""
    os.makedirs(os.path.dirname(local), exist_ok=True)
    with open(local, "wb") as f:
        f.write(data)
    return data or None


def base(g, a, v):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}"


def strip_ns(root):
    for el in root.iter():
        if isinstance(el.tag, str) and "}" in el.tag:
            el.tag = el.tag.split("}", 1)[1]
    return root


def text(el, name, default=None):
    c = el.find(name)
    return c.text.strip() if c is not None and c.text else default


_poms = {}


def pom(g, a, v):
    key = (g, a, v)
    if key in _poms:
        return _poms[key]
    data = fetch(base(g, a, v) + ".pom")
    if data is None:
        raise SystemExit(f"no POM for {g}:{a}:{v}")
    if key in _poms:
        return _poms[key]
    root = strip_ns(ET.fromstring(data))
    props, mgmt = {}, {}
    parent = root.find("parent")
    if parent is not None:
        pp = pom(text(parent, "groupId"), text(parent, "artifactId"), text(parent, "version"))
        props.update(pp["props"])
        mgmt.update(pp["mgmt"])
    props.update({
        "project.groupId": g, "project.artifactId": a, "project.version": v,
        "pom.version": v, "version": v, "groupId": g,
    })
    if parent is not None:
        props["project.parent.version"] = text(parent, "version")
    pe = root.find("properties")
    if pe is not None:
        for p in pe:
            if isinstance(p.tag, str):
                props[p.tag] = (p.text or "").strip()

    def sub(s):
        for _ in range(5):
            s2 = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
            if s2 == s:
                break
            s = s2
        return s

    dm = root.find("dependencyManagement/dependencies")
    if dm is not None:
        for d in dm.findall("dependency"):
            dg, da, dv = sub(text(d, "groupId")), sub(text(d, "artifactId")), sub(text(d, "version", ""))
            if text(d, "scope") == "import":
                mgmt.update(pom(dg, da, dv)["mgmt"])
            else:
                mgmt[(dg, da)] = dv
    deps = []
    de = root.find("dependencies")
    if de is not None:
        for d in de.findall("dependency"):
            scope = text(d, "scope", "compile")
            if scope not in ("compile", "runtime") or text(d, "optional") == "true":
                continue
            dg, da = sub(text(d, "groupId")), sub(text(d, "artifactId"))
            dv = sub(text(d, "version", "") or mgmt.get((dg, da), ""))
            deps.append((dg, da, dv, text(d, "type", "jar")))
    res = {"props": props, "mgmt": mgmt, "deps": deps,
           "packaging": text(root, "packaging", "jar")}
    _poms[key] = res
    return res


_served = {}


def served(g, a, v):
    """The version itself when the registry serves it, else the lowest newer one it serves."""
    if (g, a, v) not in _served:
        _served[(g, a, v)] = _served_uncached(g, a, v)
    return _served[(g, a, v)]


def _served_uncached(g, a, v):
    if fetch(base(g, a, v) + ".pom") is not None:
        return v
    meta = fetch(f"{g.replace('.', '/')}/{a}/maven-metadata.xml")
    newer = sorted((x.strip() for x in re.findall(r"<version>([^<]+)</version>", (meta or b"").decode())
                    if vkey(x.strip()) > vkey(v)), key=vkey)
    if not newer:
        raise SystemExit(f"{g}:{a}:{v} is not served, nor any newer version")
    print(f"warning: {g}:{a}:{v} is not served; using {newer[0]}", file=sys.stderr)
    return newer[0]


def constraints(g, a, v):
    data = fetch(base(g, a, v) + ".module")
    if data is None:
        return []
    out = []
    for variant in json.loads(data).get("variants", []):
        usage = variant.get("attributes", {}).get("org.gradle.usage", "")
        if usage not in ("java-api", "java-runtime"):
            continue
        for c in variant.get("dependencyConstraints", []):
            ver = c.get("version", {})
            cv = ver.get("strictly") or ver.get("requires")
            if cv:
                out.append((c["group"], c["module"], cv))
    return out


def clean(v):
    v = v.strip()
    m = re.match(r"^[\[(]\s*([^,\])]*)", v)
    return m.group(1).strip() if m else v


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            rank = {"alpha": 0, "beta": 0, "rc": 0}.get(re.sub(r"\d", "", p).lower(), 1)
            out.append((rank, 0, p))
    out.append((1, 0, ""))
    return out


def main():
    roots = []
    with open(os.path.join(ROOT, "build-tools/roots.txt")) as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                roots.append(tuple(line.split(":")))
    pins = dict(PINS)
    args = sys.argv[1:]
    while args:
        if args[0] == "--pin":
            g, a, v = args[1].split(":")
            pins[(g, a)] = v
            args = args[2:]
        else:
            raise SystemExit(__doc__)

    selected = {}

    def propose(g, a, v):
        v = pins.get((g, a), clean(v))
        if not v:
            return False
        v = served(g, a, v)
        cur = selected.get((g, a))
        if cur is None or vkey(v) > vkey(cur):
            selected[(g, a)] = v
            return True
        return False

    for g, a, v in roots:
        propose(g, a, v)
    changed = True
    while changed:
        changed = False
        for (g, a), v in list(selected.items()):
            for dg, da, dv, _ in pom(g, a, v)["deps"]:
                changed |= propose(dg, da, dv)
        for (g, a), v in list(selected.items()):
            for cg, cm, cv in constraints(g, a, v):
                if (cg, cm) in selected:
                    changed |= propose(cg, cm, cv)

    reach, order, stack = set(), [], [(g, a) for g, a, _ in roots]
    while stack:
        ga = stack.pop(0)
        if ga in reach:
            continue
        reach.add(ga)
        order.append(ga)
        for dg, da, _, _ in pom(*ga, selected[ga])["deps"]:
            stack.append((dg, da))

    lines = []
    for g, a in order:
        v = selected[(g, a)]
        packaging = pom(g, a, v)["packaging"]
        if packaging == "pom":
            continue
        kind = "aar" if packaging == "aar" else "jar"
        lines.append(
            f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
            f"<version>{v}</version>"
            + ("<type>aar</type><optional>true</optional>" if kind == "aar" else "")
            + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
              "</exclusion></exclusions></dependency>")
    path = os.path.join(ROOT, "android-libs/pom.xml")
    with open(path) as f:
        text_ = f.read()
    begin, end = "    <!-- BEGIN flattened -->\n", "    <!-- END flattened -->"
    i, j = text_.index(begin) + len(begin), text_.index(end)
    with open(path, "w") as f:
        f.write(text_[:i] + "\n".join(lines) + "\n" + text_[j:])
    print(f"{len(lines)} dependencies written to android-libs/pom.xml")


if __name__ == "__main__":
    main()

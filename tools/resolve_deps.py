#!/usr/bin/env python3
"""Resolves the flat, fully pinned closure of the app's libraries (AARs and jars).

Maven 3.8 cannot read the AndroidX POMs' hard ranges nor AAR dependencies listed without a type,
so libs/pom.xml lists the whole closure, each entry without transitive dependencies.
Usage: python3 tools/resolve_deps.py tools/deps.txt > closure.txt   (g:a:v lines; highest version wins)
POMs are fetched with `mvn dependency:get` into ~/.m2.
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'

def path(g, a, v, ext='pom'):
    return os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.{ext}')

def fetch(gav):
    g, a, v = gav
    if not os.path.exists(path(g, a, v)):
        subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'],
                       capture_output=True)
    return os.path.exists(path(g, a, v))

def served(g, a):
    f = os.path.join(M2, *g.split('.'), a, 'maven-metadata-central.xml')
    if not os.path.exists(f):
        subprocess.run(['mvn', '-q', '-B', '-U', 'dependency:get', f'-Dartifact={g}:{a}:RELEASE:pom', '-Dtransitive=false'],
                       capture_output=True)
    if not os.path.exists(f):
        return []
    return [v for v in re.findall(r'<version>([^<]+)</version>', open(f).read()) if not re.search(r'alpha|beta|rc', v)]

def pick(g, a, v):
    """The version asked for where it is served, else the nearest served one above it, else the highest."""
    if fetch((g, a, v)):
        return v
    vs = sorted(served(g, a), key=vkey)
    up = [x for x in vs if vkey(x) >= vkey(v)]
    return up[0] if up else (vs[-1] if vs else v)

def vkey(v):
    return [int(x) if x.isdigit() else -1 for x in re.split(r'[.\-]', v)]

def text(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None

cache = {}
def model(g, a, v):
    """Properties, dependencyManagement and dependencies of a POM with its parents."""
    if (g, a, v) in cache:
        return cache[(g, a, v)]
    if not fetch((g, a, v)):
        cache[(g, a, v)] = None
        return None
    root = ET.parse(path(g, a, v)).getroot()
    props, dm = {}, {}
    par = root.find(NS + 'parent')
    if par is not None:
        pm = model(text(par, 'groupId'), text(par, 'artifactId'), text(par, 'version'))
        if pm:
            props.update(pm[0]); dm.update(pm[1])
    props['project.version'] = v; props['project.groupId'] = g; props['pom.version'] = v
    p = root.find(NS + 'properties')
    if p is not None:
        for c in p:
            props[c.tag.replace(NS, '')] = (c.text or '').strip()
    def sub(s):
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s) if s else s
        return s
    dme = root.find(NS + 'dependencyManagement')
    if dme is not None:
        for d in dme.iter(NS + 'dependency'):
            dg, da, dv = sub(text(d, 'groupId')), sub(text(d, 'artifactId')), sub(text(d, 'version'))
            if text(d, 'scope') == 'import':
                bm = model(dg, da, dv)
                if bm:
                    for k, val in bm[1].items():
                        dm.setdefault(k, val)
            elif dv:
                dm[(dg, da)] = dv
    deps = []
    de = root.find(NS + 'dependencies')
    if de is not None:
        for d in de.findall(NS + 'dependency'):
            scope = text(d, 'scope') or 'compile'
            if scope not in ('compile', 'runtime') or text(d, 'optional') == 'true':
                continue
            dg, da = sub(text(d, 'groupId')), sub(text(d, 'artifactId'))
            dv = sub(text(d, 'version')) or dm.get((dg, da))
            if not dv:
                continue
            dv = dv.strip('[]()').split(',')[0]
            deps.append((dg, da, dv, sub(text(d, 'type')) or 'jar'))
    pk = text(root, 'packaging') or 'jar'
    cache[(g, a, v)] = (props, dm, deps, pk)
    return cache[(g, a, v)]

def main():
    want = {}
    for line in open(sys.argv[1]):
        line = line.split('#')[0].strip()
        if line:
            g, a, v = line.split(':')[:3]
            want[(g, a)] = v
    pinned = dict(want)  # the top-level list is pinned
    best = dict(want)
    done = set()
    while True:
        todo = [(g, a, v) for (g, a), v in best.items() if (g, a, v) not in done]
        if not todo:
            break
        with ThreadPoolExecutor(8) as ex:
            list(ex.map(fetch, todo))
        for g, a, v in todo:
            done.add((g, a, v))
            nv = pick(g, a, v)
            if nv != v:
                print(f'# {g}:{a}: {v} is not served, took {nv}', file=sys.stderr)
                best[(g, a)] = v = nv
                done.add((g, a, v))
            m = model(g, a, v)
            if not m:
                print(f'# not found: {g}:{a}:{v}', file=sys.stderr)
                continue
            for dg, da, dv, t in m[2]:
                k = (dg, da)
                if k in pinned:
                    continue
                if k not in best or vkey(dv) > vkey(best[k]):
                    best[k] = dv
    for (g, a), v in sorted(best.items()):
        m = cache.get((g, a, v))
        pk = m[3] if m else '?'
        print(f'{g}:{a}:{v}:{pk}')

main()

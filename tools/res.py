#!/usr/bin/env python3
"""The resource step: links the app's res and every library's res with Debian's aapt2.

Usage: python3 tools/res.py ROOT APP_TARGET
- compiles each library res (libs/target/aar/*/res, cached) and the app's src/main/res;
- keeps the numeric ids of the committed R classes (net/cyritro/R.java and the other numbered R files)
  through --stable-ids;
- merges the manifests (the app's, then the libraries' components and permissions) for Robolectric;
- links everything into APP_TARGET/resources.ap_ and writes R classes for the app package, every library
  package and every project package whose code imports an R it does not hold; the generated R of a package
  whose R is committed is dropped, and each generated R keeps only the names that its users can refer to
  (a library's R.txt, the project's R.<type>.<name> uses);
- writes com/android/tools/test_config.properties for Robolectric.
"""
import glob, hashlib, os, re, shutil, subprocess, sys

root, target = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
APP = 'net.cyritro.ucomillas'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
AAR = os.path.join(root, 'libs/target/aar')
SRC = os.path.join(root, 'src/main/java')
work = os.path.join(target, 'res-work')
os.makedirs(work, exist_ok=True)

def run(cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode:
        sys.stderr.write(p.stdout + p.stderr)
        sys.exit('aapt2 failed: ' + ' '.join(cmd[:3]))
    return p

def tree_key(d):
    h = hashlib.sha1()
    for top, _, files in sorted(os.walk(d)):
        for f in sorted(files):
            p = os.path.join(top, f)
            h.update(p.encode()); h.update(str(os.path.getmtime(p)).encode())
    return h.hexdigest()

def compile_dir(name, d):
    out = os.path.join(work, name + '.zip')
    key = out + '.key'
    k = tree_key(d)
    if not (os.path.exists(out) and os.path.exists(key) and open(key).read() == k):
        run(['aapt2', 'compile', '--dir', d, '-o', out])
        open(key, 'w').write(k)
    return out

def package_of(manifest):
    m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
    return m.group(1) if m else None

# --- libraries
libs = []
for d in sorted(glob.glob(os.path.join(AAR, '*'))):
    man = os.path.join(d, 'AndroidManifest.xml')
    if not os.path.exists(man):
        continue
    pkg = package_of(man)
    res = os.path.join(d, 'res')
    flat = compile_dir(os.path.basename(d), res) if os.path.isdir(res) and os.listdir(res) else None
    libs.append((pkg, d, flat))

# --- committed R classes with numbers: stable ids, and the packages whose R must not be generated
R_FIELD = re.compile(r'public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);')
committed = {}
stable = {}
for top, _, files in os.walk(SRC):
    if 'R.java' in files:
        p = os.path.join(top, 'R.java')
        text = open(p, encoding='utf-8').read()
        m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
        committed[m.group(1)] = p
        cur = None
        arrays = {n: [int(x, 0) if x[0].isdigit() else None for x in re.findall(r'(0x[0-9a-fA-F]+|\d+|R\.attr\.\w+)', body)]
                  for n, body in re.findall(r'int\[\] (\w+) = \{([^}]*)\}', text)}
        for n, i in re.findall(r'public static (?:final )?int (\w+) = (\d+);', text):
            arr, _, attr = n.partition('_')
            for a in (arr, n.rsplit('_', 1)[0]):
                if a in arrays and n.startswith(a + '_') and int(i) < len(arrays[a]) and arrays[a][int(i)]:
                    name = n[len(a) + 1:]
                    if not name.startswith('android_'):
                        stable.setdefault(f'{APP}:attr/{name}', arrays[a][int(i)])
                    break
        for line in text.splitlines():
            c = re.match(r'\s*public static (?:final )?class (\w+)', line)
            if c:
                cur = c.group(1)
                continue
            f = R_FIELD.search(line)
            if f and cur and cur != 'styleable':
                v = int(f.group(2), 0)
                if v >> 24 == 0x7f:
                    stable[f'{APP}:{cur}/{f.group(1)}'] = v
ids = os.path.join(work, 'stable-ids.txt')
with open(ids, 'w') as f:
    for k, v in sorted(stable.items()):
        f.write(f'{k} = 0x{v:08x}\n')

# --- the project's R uses: which packages import or use an R, and which names
used = {}
pkgs_used = set()
for top, _, files in os.walk(SRC):
    for fn in files:
        if fn.endswith(('.java', '.kt')):
            t = open(os.path.join(top, fn), encoding='utf-8', errors='replace').read()
            for typ, name in re.findall(r'\bR\.(\w+)\.(\w+)', t):
                used.setdefault(typ, set()).add(name)
            imported = re.findall(r'^\s*import\s+([\w.]+)\.R\b;?\s*$', t, re.M)
            pkgs_used.update(imported)
            m = re.search(r'^\s*package\s+([\w.]+)', t, re.M)
            if m and not imported and re.search(r'(?<![\w.])R\.\w+\.\w+', t):
                pkgs_used.add(m.group(1))
lib_pkgs = {p for p, _, _ in libs if p}
project_pkgs = sorted(p for p in pkgs_used if p not in lib_pkgs and p not in committed and p != APP
                      and not p.startswith(('android.', 'androidx.', 'com.google.android.material')))

# --- merged manifest: the app's, then each library's permissions and components (same-named ones merged)
import xml.etree.ElementTree as ET
A = '{http://schemas.android.com/apk/res/android}'
T = '{http://schemas.android.com/tools}'
ET.register_namespace('android', A[1:-1])
ET.register_namespace('tools', T[1:-1])
def strip_tools(e):
    for k in [k for k in e.attrib if k.startswith(T)]:
        del e.attrib[k]
    for c in e:
        strip_tools(c)
app_root = ET.parse(os.path.join(root, 'src/main/AndroidManifest.xml')).getroot()
app_el = app_root.find('application')
have = {(c.tag, c.get(A + 'name')): c for c in app_el}
perms = {c.get(A + 'name') for c in app_root if c.tag.startswith('uses-permission')}
for pkg, d, _ in libs:
    lib_root = ET.fromstring(open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read().replace('${applicationId}', APP))
    strip_tools(lib_root)
    for c in lib_root:
        if c.tag.startswith('uses-permission') and c.get(A + 'name') not in perms:
            perms.add(c.get(A + 'name'))
            app_root.insert(list(app_root).index(app_el), c)
    la = lib_root.find('application')
    if la is None:
        continue
    for c in la:
        if c.tag == 'property':  # API 31, unknown to this aapt2
            continue
        for p in [p for p in c if p.tag == 'property']:
            c.remove(p)
        key = (c.tag, c.get(A + 'name'))
        if key in have:
            names = {m.get(A + 'name') for m in have[key]}
            for m in c:
                if m.get(A + 'name') not in names:
                    have[key].append(m)
        else:
            have[key] = c
            app_el.append(c)
merged_path = os.path.join(target, 'AndroidManifest.xml')
ET.ElementTree(app_root).write(merged_path, encoding='utf-8', xml_declaration=True)

# --- link
app_flat = compile_dir('app', os.environ.get('APP_RES') or os.path.join(root, 'src/main/res'))
gen = os.path.join(target, 'generated-sources/r')
shutil.rmtree(gen, ignore_errors=True)
extra = sorted(({p for p, _, f in libs if p} | set(project_pkgs)) - {APP})
cmd = ['aapt2', 'link', '-I', FRAMEWORK, '--manifest', merged_path, '-o', os.path.join(target, 'resources.ap_'),
       '--java', gen, '--custom-package', APP, '--extra-packages', ':'.join(extra), '--stable-ids', ids,
       '--auto-add-overlay', '--no-version-vectors', '--min-sdk-version', '24', '--target-sdk-version', '34',
       '--rename-manifest-package', APP]
for _, _, flat in libs:
    if flat:
        cmd += ['-R', flat]
cmd += ['-R', app_flat]
run(cmd)

# --- drop the R of packages with a committed R; trim the others
def keep_names(pkg):
    for _, d, _ in libs:
        if package_of(os.path.join(d, 'AndroidManifest.xml')) == pkg:
            names = {}
            if not os.path.exists(os.path.join(d, 'R.txt')):
                return names
            for line in open(os.path.join(d, 'R.txt')):
                parts = line.split()
                if len(parts) >= 3:
                    names.setdefault(parts[1], set()).add(parts[2])
            return names
    if pkg == APP or pkg in project_pkgs:
        return used
    return None

FIELD = re.compile(r'\s*public static final int(\[\])? (\w+)\s*=')
for path in glob.glob(os.path.join(gen, '**/R.java'), recursive=True):
    pkg = os.path.relpath(os.path.dirname(path), gen).replace(os.sep, '.')
    if pkg in committed:
        os.remove(path)
        continue
    keep = keep_names(pkg)
    if keep is None:
        continue
    if not keep:
        os.remove(path)
        continue
    out, cur, skipping = [], None, False
    for line in open(path, encoding='utf-8'):
        s = line.strip()
        if s.startswith(('/*', '*', '//')):
            continue
        c = re.match(r'\s*public static final class (\w+)', line)
        if c:
            cur = c.group(1)
            out.append(line)
            continue
        f = FIELD.match(line)
        if f:
            name = f.group(2)
            names = keep.get(cur, set())
            if cur == 'styleable' and not f.group(1):
                ok = name in names or any(name.startswith(a + '_') for a in names)
            else:
                ok = name in names
            skipping = not ok
            if ok:
                out.append(line)
            continue
        if skipping and s not in ('}',):
            if s.endswith('};'):
                skipping = False
            continue
        skipping = False
        out.append(line)
    text = ''.join(out)
    # attributes the API 29 framework lacks (android:lStar) were dropped from the libraries' styleables: their
    # index fields read the library's own attribute of the same name instead
    have = dict(re.findall(r'public static final int (\w+)=(\d+);', text))
    extra_fields = [f'    public static final int {n}={have[n.replace("_android_", "_", 1)]};\n'
                    for n in sorted(keep.get('styleable', ())) if '_android_' in n and n not in have
                    and n.replace('_android_', '_', 1) in have]
    if extra_fields:
        text = re.sub(r'(public static final class styleable \{\n)', lambda m: m.group(1) + ''.join(extra_fields), text, count=1)
    open(path, 'w', encoding='utf-8').write(text)

# --- Robolectric's test config
cfg = os.path.join(target, 'test-classes/com/android/tools')
os.makedirs(cfg, exist_ok=True)
assets = os.path.join(root, 'src/main/assets')
os.makedirs(os.path.join(target, 'empty-assets'), exist_ok=True)
with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
    f.write(f'android_resource_apk={target}/resources.ap_\n')
    f.write(f'android_merged_manifest={merged_path}\n')
    f.write(f'android_merged_assets={assets if os.path.isdir(assets) else target + "/empty-assets"}\n')
    f.write(f'android_custom_package={APP}\n')
print(f'resources linked: {len(libs)} libraries, {len(extra)} R packages, {len(stable)} stable ids')

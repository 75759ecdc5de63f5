#!/usr/bin/env python3
"""Writes the ViewBinding class of a layout, in the form the Android build generates (fields for the views
with an id, <include>s as their own binding). Usage: gen_viewbinding.py RES_DIR R_PACKAGE BINDING_PACKAGE OUT_DIR LAYOUT..."""
import os, sys, xml.etree.ElementTree as ET
A = '{http://schemas.android.com/apk/res/android}'
res, rpkg, bpkg, out = sys.argv[1:5]
WIDGETS = {'View': 'android.view', 'ViewStub': 'android.view', 'WebView': 'android.webkit', 'SurfaceView': 'android.view', 'TextureView': 'android.view'}

def camel(s, upper=False):
    parts = s.split('_')
    c = parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])
    return c[:1].upper() + c[1:] if upper else c

def fq(tag):
    if '.' in tag: return tag
    return WIDGETS.get(tag, 'android.widget') + '.' + tag

def gen(layout):
    root = ET.parse(os.path.join(res, 'layout', layout + '.xml')).getroot()
    if root.tag == 'layout':  # data-binding layouts are not view-binding ones
        raise SystemExit(layout + ' is a data-binding layout')
    fields = []  # (name, type, id, include)
    def walk(el, is_root):
        vid = el.get(A + 'id')
        if vid and '/' in vid:
            name = vid.split('/')[1]
            if el.tag == 'include':
                fields.append((camel(name), camel(el.get('layout').split('/')[1], True) + 'Binding', name, True, is_root))
            else:
                fields.append((camel(name), fq(el.tag), name, False, is_root))
        for ch in el:
            walk(ch, False)
    walk(root, True)
    cls = camel(layout, True) + 'Binding'
    rtype = fq(root.tag)
    imports = {'android.view.LayoutInflater', 'android.view.View', 'android.view.ViewGroup', 'androidx.annotation.NonNull',
               'androidx.annotation.Nullable', 'androidx.viewbinding.ViewBinding', 'androidx.viewbinding.ViewBindings', rpkg + '.R', rtype}
    for f in fields:
        if not f[3]: imports.add(f[1])
    imports = sorted(i for i in imports if i.rsplit('.', 1)[0] not in ('java.lang', bpkg))
    short = lambda t: t.rsplit('.', 1)[-1]
    L = ['package %s;' % bpkg, '']
    L += ['import %s;' % i for i in imports]
    L += ['', 'public final class %s implements ViewBinding {' % cls, '  @NonNull', '  private final %s rootView;' % short(rtype), '']
    for n, t, _, _, _ in fields:
        L += ['  @NonNull', '  public final %s %s;' % (short(t), n), '']
    params = ['@NonNull %s rootView' % short(rtype)] + ['@NonNull %s %s' % (short(t), n) for n, t, _, _, _ in fields]
    L += ['  private %s(%s) {' % (cls, ', '.join(params)), '    this.rootView = rootView;']
    L += ['    this.%s = %s;' % (n, n) for n, _, _, _, _ in fields]
    L += ['  }', '', '  @Override', '  @NonNull', '  public %s getRoot() {' % short(rtype), '    return rootView;', '  }', '',
          '  @NonNull', '  public static %s inflate(@NonNull LayoutInflater inflater) {' % cls, '    return inflate(inflater, null, false);', '  }', '',
          '  @NonNull', '  public static %s inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {' % cls,
          '    View root = inflater.inflate(R.layout.%s, parent, false);' % layout, '    if (attachToParent) {', '      parent.addView(root);', '    }',
          '    return bind(root);', '  }', '', '  @NonNull', '  public static %s bind(@NonNull View rootView) {' % cls]
    body = []
    for n, t, i, inc, isroot in fields:
        if isroot:
            body += ['      %s %s = (%s) rootView;' % (short(t), n, short(t)), '']
        elif inc:
            body += ['      id = R.id.%s;' % i, '      View %s = ViewBindings.findChildViewById(rootView, id);' % (n + 'View'),
                     '      if (%s == null) {' % (n + 'View'), '        break missingId;', '      }',
                     '      %s %s = %s.bind(%s);' % (short(t), n, short(t), n + 'View'), '']
        else:
            body += ['      id = R.id.%s;' % i, '      %s %s = ViewBindings.findChildViewById(rootView, id);' % (short(t), n),
                     '      if (%s == null) {' % n, '        break missingId;', '      }', '']
    args = ', '.join(['(%s) rootView' % short(rtype)] + [n for n, _, _, _, _ in fields])
    if any('break missingId' in b for b in body):
        L += ['    int id;', '    missingId: {'] + body + ['      return new %s(%s);' % (cls, args), '    }',
              '    String missingId = rootView.getResources().getResourceName(id);',
              '    throw new NullPointerException("Missing required view with ID: ".concat(missingId));', '  }', '}', '']
    else:
        L += ['    if (rootView == null) {', '      throw new NullPointerException("rootView");', '    }'] + [b[2:] for b in body] + ['    return new %s(%s);' % (cls, args), '  }', '}', '']
    os.makedirs(out, exist_ok=True)
    open(os.path.join(out, cls + '.java'), 'w').write('\n'.join(L))

for l in sys.argv[5:]:
    gen(l)

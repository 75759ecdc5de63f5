#!/usr/bin/env python3
"""Writes the data-binding classes (XBinding and XBindingImpl) of a layout without variables, in the form the
data-binding compiler generates: fields for the views with an id, <include>s as their own binding.
Usage: gen_databinding.py RES_DIR OUT_DIR LAYOUT..."""
import os, re, sys, xml.etree.ElementTree as ET
A = '{http://schemas.android.com/apk/res/android}'
WIDGETS = {'View': 'android.view', 'ViewStub': 'android.view', 'WebView': 'android.webkit'}

def camel(s, upper=False):
    c = re.sub(r'_(\w)', lambda m: m.group(1).upper(), s)
    return c[:1].upper() + c[1:] if upper else c

def fq(tag):
    return tag if '.' in tag else WIDGETS.get(tag, 'android.widget') + '.' + tag

def gen(res, out, layout):
    path = os.path.join(res, 'layout', layout + '.xml')
    tree = ET.parse(path); root = tree.getroot()
    parent = {c: p for p in root.iter() for c in p}
    index = {root: 0}; includes = {}; fields = []
    n = 1
    for el in root.iter():
        if el.tag == 'include' and el.get(A + 'id'):
            p = parent[el]
            if p not in index:
                tag = p.get(A + 'tag')
                if not (tag and tag.startswith('binding_')):
                    raise SystemExit(layout + ': include parent needs a binding_N tag')
                index[p] = int(tag.split('_')[1]); n = max(n, index[p] + 1)
    for el in root.iter():
        if el.tag == 'include' and el.get(A + 'id'):
            name = el.get(A + 'id').split('/')[1]; lay = el.get('layout').split('/')[1]
            index[el] = n; n += 1
            includes.setdefault(index[parent[el]], []).append((lay, index[el]))
            fields.append((camel(name), 'net.cyritro.databinding.' + camel(lay, True) + 'Binding', name, index[el], True))
    ids = []
    for el in root.iter():
        vid = el.get(A + 'id')
        if el is root or el.tag == 'include' or not vid or '/' not in vid: continue
        name = vid.split('/')[1]
        if el in index: i = index[el]
        else: i = n; n += 1
        ids.append((name, i))
        fields.append((camel(name), fq(el.tag), name, i, False))
    fields.sort(key=lambda f: f[0])
    cls = camel(layout, True) + 'Binding'
    rtype = fq(root.tag)
    f = ['package net.cyritro.databinding;', '', 'import android.view.LayoutInflater;', 'import android.view.View;',
         'import android.view.ViewGroup;', '', 'import androidx.annotation.NonNull;', 'import androidx.annotation.Nullable;',
         'import androidx.databinding.DataBindingUtil;', 'import androidx.databinding.ViewDataBinding;', '',
         'import net.cyritro.R;', '', '/**', ' * Data binding of ' + layout + ' (no variables).', ' */',
         'public abstract class %s extends ViewDataBinding {' % cls]
    for name, t, _, _, _ in fields:
        f += ['    @NonNull', '    public final %s %s;' % (t, name), '']
    args = ''.join(', %s %s' % (t, name) for name, t, _, _, _ in fields)
    f += ['    protected %s(Object _bindingComponent, View _root, int _localFieldCount%s) {' % (cls, args),
          '        super(_bindingComponent, _root, _localFieldCount);']
    f += ['        this.%s = %s;' % (name, name) for name, _, _, _, _ in fields]
    for name, _, _, _, inc in fields:
        if inc: f.append('        setContainedBinding(this.%s);' % name)
    f += ['    }', '',
          '    @NonNull', '    public static %s inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {' % cls,
          '        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());', '    }', '',
          '    @NonNull', '    @Deprecated',
          '    public static %s inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {' % cls,
          '        return ViewDataBinding.<%s>inflateInternal(inflater, R.layout.%s, root, attachToRoot, component);' % (cls, layout), '    }', '',
          '    @NonNull', '    public static %s inflate(@NonNull LayoutInflater inflater) {' % cls,
          '        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());', '    }', '',
          '    public static %s bind(@NonNull View view) {' % cls,
          '        return (%s) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.%s);' % (cls, layout), '    }', '}', '']
    open(os.path.join(out, cls + '.java'), 'w').write('\n'.join(f))
    g = ['package net.cyritro.databinding;', '', 'import android.util.SparseIntArray;', 'import android.view.View;', '',
         'import androidx.annotation.NonNull;', 'import androidx.annotation.Nullable;', 'import androidx.databinding.DataBindingComponent;',
         'import androidx.databinding.ViewDataBinding;', '', 'import net.cyritro.R;', '',
         'public class %sImpl extends %s {' % (cls, cls), '',
         '    @Nullable', '    private static final ViewDataBinding.IncludedLayouts sIncludes;',
         '    @Nullable', '    private static final SparseIntArray sViewsWithIds;', '    static {']
    if includes:
        g.append('        sIncludes = new ViewDataBinding.IncludedLayouts(%d);' % n)
        for p, incs in includes.items():
            g.append('        sIncludes.setIncludes(%d, new String[] {%s}, new int[] {%s}, new int[] {%s});' % (
                p, ', '.join('"%s"' % l for l, _ in incs), ', '.join(str(i) for _, i in incs),
                ', '.join('R.layout.' + l for l, _ in incs)))
    else:
        g.append('        sIncludes = null;')
    g.append('        sViewsWithIds = new SparseIntArray();')
    g += ['        sViewsWithIds.put(R.id.%s, %d);' % (name, i) for name, i in ids]
    g += ['    }', '', '    @NonNull', '    private final %s mboundView0;' % rtype, '',
          '    private long mDirtyFlags = -1L;', '',
          '    public %sImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {' % cls,
          '        this(bindingComponent, root, mapBindings(bindingComponent, root, %d, sIncludes, sViewsWithIds));' % n, '    }', '',
          '    private %sImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {' % cls,
          '        super(bindingComponent, root, 0' + ''.join('\n            , (%s) bindings[%d]' % (t, i) for _, t, _, i, _ in fields) + ');',
          '        this.mboundView0 = (%s) bindings[0];' % rtype, '        this.mboundView0.setTag(null);',
          '        setRootTag(root);', '        invalidateAll();', '    }', '',
          '    @Override', '    public void invalidateAll() {', '        synchronized (this) {', '            mDirtyFlags = 0x1L;', '        }']
    g += ['        %s.invalidateAll();' % name for name, _, _, _, inc in fields if inc]
    g += ['        requestRebind();', '    }', '', '    @Override', '    public boolean hasPendingBindings() {',
          '        synchronized (this) {', '            if (mDirtyFlags != 0) {', '                return true;', '            }', '        }']
    g += ['        if (%s.hasPendingBindings()) {\n            return true;\n        }' % name for name, _, _, _, inc in fields if inc]
    g += ['        return false;', '    }', '', '    @Override', '    public boolean setVariable(int variableId, @Nullable Object variable) {',
          '        return true;', '    }', '', '    @Override', '    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {',
          '        return false;', '    }', '', '    @Override', '    protected void executeBindings() {', '        synchronized (this) {',
          '            mDirtyFlags = 0;', '        }']
    g += ['        executeBindingsOn(%s);' % name for name, _, _, _, inc in fields if inc]
    g += ['    }', '}', '']
    open(os.path.join(out, cls + 'Impl.java'), 'w').write('\n'.join(g))

res, out = sys.argv[1:3]
for l in sys.argv[3:]:
    gen(res, out, l)

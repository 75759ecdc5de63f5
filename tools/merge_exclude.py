#!/usr/bin/env python3
"""Git merge driver for app/exclude.txt: a line stays only where both sides keep it, and lines either side
added are kept. Usage (git config merge.exclude.driver): merge_exclude.py %O %A %B"""
import sys
base, ours, theirs = (set(l for l in open(f).read().split('\n') if l) for f in sys.argv[1:4])
out = (ours & theirs) | (ours - base) | (theirs - base)
open(sys.argv[2], 'w').write('\n'.join(sorted(out)) + '\n')

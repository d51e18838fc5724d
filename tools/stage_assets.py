#!/usr/bin/env python3
"""Writes the stage's data files into src/main/assets (kept out of the build; run from the
repository root): the level map and the stage's plain placeholder images, under the names the
running program asks for, the value entry's part tables, figure sprites and focus arrow, the
draw's icons and buttons and the screen's background."""
import os
import struct
import zlib

ASSETS = os.path.join(os.path.dirname(__file__), '..', 'src', 'main', 'assets')


def png(path, rows):
    """A PNG of RGB rows (lists of 0xRRGGBB)."""
    raw = b''.join(b'\0' + b''.join(struct.pack('>I', c)[1:] for c in row) for row in rows)

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    data = (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', len(rows[0]), len(rows), 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))
    write(path, data)


def write(path, data):
    path = os.path.join(ASSETS, path)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as out:
        out.write(data)


def band(width, height, color, top=None, bottom=None):
    """A solid band; its top and bottom rows hold the colours filled above and below the layer."""
    rows = [[color] * width for _ in range(height)]
    rows[0] = [top if top is not None else color] * width
    rows[-1] = [bottom if bottom is not None else color] * width
    return rows


# Mode 0's layers, front (1) to back (4): /bg/b0{index}.png, 32 wide; the back layer's top row is
# the sky.
SKY = 0x81D4FA
LAYERS = [(20, 0x2E7D32), (80, 0x66BB6A), (60, 0x8D6E63), (100, 0x78909C)]
for index, (height, color) in enumerate(LAYERS):
    png('bg/b0%d.png' % index, band(32, height, color, top=SKY if index == 3 else None))
# Mode 0's backdrop.
png('bg/caycot.png', band(16, 32, 0x5D4037))

# The level map /mymap/{level}: u16 width, u16 height, s32 rows, then width*height u16 cells
# (1-based tiles, 0 empty); 14 by 14 cells of 24 pixels, a floor of tile 1 along the bottom row.
WIDTH = HEIGHT = 14
cells = [0] * (WIDTH * (HEIGHT - 1)) + [1] * WIDTH
write('mymap/0', struct.pack('>HHi', WIDTH, HEIGHT, 0) + struct.pack('>%dH' % len(cells), *cells))

# The five sprite sheets /img/Big{0..4}.png, one solid colour each (64 by 64); the player's sprite
# is a region of sheet 0.
for sheet, color in enumerate([0xE53935, 0xFDD835, 0x8E24AA, 0xFB8C00, 0x00ACC1]):
    png('img/Big%d.png' % sheet, [[color] * 64 for _ in range(64)])

# The sprite index, a record a download leaves in the program's private files (Play copies
# src/test/files into them): s16 count, then count * {s8 sheet, s16 x, s16 y, s16 w, s16 h}.
# Sprite 1 (the player) is 24 by 32 from sheet 0.
SPRITES = [(0, 32, 0, 16, 16), (0, 0, 0, 24, 32)]
# The value entry's figure (GameScreen2): sprites 2 to 4 are its three heads (orange, yellow, red
# sheets, 12 by 12), 5 its body (purple, 16 by 14), 6 its legs (cyan, 14 by 12).
SPRITES += [(3, 0, 0, 12, 12), (1, 0, 0, 12, 12), (0, 0, 32, 12, 12), (2, 0, 0, 16, 14), (4, 0, 0, 14, 12)]
# The draw's balls are sprites by their type: 7 to 9 (the prizes of README's draw: cyan, purple,
# orange, 20 by 20) and 540, the ball button 0 shows (yellow); the sprites between are empty.
SPRITES += [(4, 0, 0, 20, 20), (2, 0, 0, 20, 20), (3, 0, 0, 20, 20)] + [(0, 0, 0, 0, 0)] * 530
SPRITES += [(1, 0, 0, 20, 20)]
index = struct.pack('>h', len(SPRITES)) + b''.join(struct.pack('>bhhhh', *s) for s in SPRITES)
record = os.path.join(os.path.dirname(__file__), '..', 'src', 'test', 'files', 'NR_image2.1.1')
os.makedirs(os.path.dirname(record), exist_ok=True)
with open(record, 'wb') as out:
    out.write(index)

# The falling leaves of mode 0's enemy groups (kinds 1, 5 and 7: /bg/lacay.png, lacay3, lacay5):
# four frames of 8 by 8, one under the other, one colour per image.
for name, color in [('lacay', 0xFF8F00), ('lacay3', 0xFFEB3B), ('lacay5', 0xFFEB3B)]:
    png('bg/%s.png' % name, [[color] * 8 for _ in range(32)])

# The part tables /mymap/part (BattleUnit.loadParts): s8 pose count, pose * 3 parts * {s8 slot,
# s8 dx, s8 dy}; then s16 table count, table * {s8 kind, slots * {s16 sprite, s8 dx, s8 dy}}, a
# kind's slot count being 3, 17, 14 or 2. Parts are head, body, legs; pose 1 raises the head by 1.
# The value entry's heads are tables 64, 30, 31, 9, 29, 32, 6, 27, 28 (column 0, 1, 2 of each row:
# sprites 2, 3, 4), its bodies 2, 13, 8 (kind 1, sprite 5), its legs 1, 12, 7 (kind 2, sprite 6).
POSES = [[(0, -6, 38), (0, -8, 26), (0, -7, 12)], [(1, -6, 39), (1, -8, 26), (1, -7, 12)]]
SLOTS = [3, 17, 14, 2]
kinds = {}
for column, heads in enumerate([(64, 9, 6), (30, 29, 27), (31, 32, 28)]):
    for table in heads:
        kinds[table] = (0, 2 + column)
for table in (2, 13, 8):
    kinds[table] = (1, 5)
for table in (1, 12, 7):
    kinds[table] = (2, 6)
part = struct.pack('>b', len(POSES)) + b''.join(struct.pack('>bbb', *p) for pose in POSES for p in pose)
part += struct.pack('>h', 65)
for table in range(65):
    kind, sprite = kinds.get(table, (3, 0))
    part += struct.pack('>b', kind) + struct.pack('>hbb', sprite, 0, 0) * SLOTS[kind]
write('mymap/part', part)

# The value entry's focus arrow /mainImage/arrow.png (GameScreen2.highlight): 13 by 16, green.
png('mainImage/arrow.png', [[0x43A047] * 13 for _ in range(16)])

# The screen's background /mainImage/background.png (GameScreen.overlay, drawn by drawOverlay under
# the list screen): one dark blue-grey block the size of the screen Play gives (320 by 470).
png('mainImage/background.png', [[0x263238] * 320 for _ in range(470)])

# Images loaded with the stage and its scenes: EnemyGroup's two water images (blue, 16 by 16; loaded
# when the stage is entered, drawn nowhere yet), PlayScreen.DEFAULT_IMAGE (brown, 10 by 10; one per
# finished board step of the level screen), and Particle's four sprites: the flare the transition
# scene draws in mode 0 (amber, its 72 by 95 region) and three 12 by 12 auras (green, purple, pink).
for name, width, height, color in [('water1', 16, 16, 0x1E88E5), ('water2', 16, 16, 0x0D47A1),
                                   ('hatdau', 10, 10, 0x6D4C41), ('flare', 72, 95, 0xFFB300),
                                   ('itemaura1', 12, 12, 0x43A047), ('itemaura2', 12, 12, 0x5E35B1),
                                   ('itemaura3', 12, 12, 0xEC407A)]:
    png('mainImage/myTexture2d%s.png' % name, [[color] * width for _ in range(height)])

# The pick-and-reveal draw's images (BubbleShooterScene, loaded with its sprites): 12 by 12 icons
# for coins (yellow), gems (cyan) and the item (pink) on its top bars, its two 36 by 36 buttons
# (grey-blue; a pressed one dark) and the spread image (its draw uses only the size it is given).
for name, size, color in [('coin', 12, 0xFFD600), ('gem', 12, 0x00BCD4), ('item', 12, 0xEC407A),
                          ('button', 36, 0x90A4AE), ('pressed', 36, 0x37474F), ('spread', 16, 0x455A64)]:
    png('e/%s.png' % name, [[color] * size for _ in range(size)])

# Effect model 19, the puff where a picked ball of the draw lands (AnimationPlayer, read by
# ModelReader.load): s8 layout count, layouts {s8 id, u, v, w, h}; s16 frame count, frames {s8 node
# count, nodes {s16 x, s16 y, s8 layout}}; s16 count, then the frame sequence (s16 frame indexes).
# One layout, the whole 16 by 16 texture, centred on x at the landing point and 4 pixels lower each
# frame over 4 frames (the ball lands in the top bar, which the scene draws over the effect).
model = struct.pack('>bbbbbb', 1, 0, 0, 0, 16, 16)
model += struct.pack('>h', 4) + b''.join(struct.pack('>bhhb', 1, -8, 4 * frame, 0) for frame in range(4))
model += struct.pack('>h', 4) + struct.pack('>4h', 0, 1, 2, 3)
write('x0/effectdata/19/data', model)
# Its texture /effectdata/19/img.png: 16 by 16, white.
png('effectdata/19/img.png', [[0xFFFFFF] * 16 for _ in range(16)])

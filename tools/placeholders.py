# Makes the placeholder PNGs (res/drawable-mdpi) and their selectors (res/drawable) that tell controls apart
# (issue 23 item 3): one solid shape each, a control's word in white on its own colour (contrast >= 4.5),
# pressed darker, disabled grey. Needs Pillow (Debian python3-pil) and fonts-dejavu. Usage: python3 tools/placeholders.py
import os
from PIL import Image, ImageDraw, ImageFont
RES=os.path.join(os.path.dirname(os.path.abspath(__file__)),'..','src','main','res')
MDPI=RES+'/drawable-mdpi'; DRW=RES+'/drawable'
os.makedirs(MDPI, exist_ok=True)
FONT=ImageFont.truetype('/usr/share/fonts/truetype/dejavu/DejaVuSansCondensed-Bold.ttf', 11)
BIG=ImageFont.truetype('/usr/share/fonts/truetype/dejavu/DejaVuSansCondensed-Bold.ttf', 14)

def hexrgb(h): h=h.lstrip('#'); return tuple(int(h[i:i+2],16) for i in (0,2,4))
def lum(c):
    def ch(v):
        v/=255; return v/12.92 if v<=0.03928 else ((v+0.055)/1.055)**2.4
    r,g,b=c; return 0.2126*ch(r)+0.7152*ch(g)+0.0722*ch(b)
def contrast(a,b):
    la,lb=sorted((lum(a),lum(b)),reverse=True); return (la+0.05)/(lb+0.05)
def darker(c,f=0.65): return tuple(int(v*f) for v in c)

def word_png(name, word, bg, fg=(255,255,255), font=FONT, h=24, minw=24, oval=False, w=None):
    assert contrast(bg,fg)>=4.5, (name, contrast(bg,fg))
    l,t,r,b=font.getbbox(word)
    tw=r-l
    W=w or max(minw, tw+10)
    im=Image.new('RGBA',(W,h),(0,0,0,0))
    d=ImageDraw.Draw(im)
    if oval: d.ellipse((0,0,W-1,h-1),fill=bg+(255,))
    else: d.rectangle((0,0,W-1,h-1),fill=bg+(255,))
    d.text(((W-tw)/2-l,(h-(b-t))/2-t),word,font=font,fill=fg+(255,))
    save(im,name)

def shape_png(name, bg, w=24, h=24, kind='rect'):
    im=Image.new('RGBA',(w,h),(0,0,0,0)); d=ImageDraw.Draw(im)
    if kind=='oval': d.ellipse((0,0,w-1,h-1),fill=bg+(255,))
    elif kind=='tri': d.polygon([(6,3),(w-5,h//2),(6,h-4)],fill=bg+(255,))
    else: d.rectangle((0,0,w-1,h-1),fill=bg+(255,))
    save(im,name)

def save(im,name):
    im=im.convert('RGBA').quantize(colors=32)  # palette PNG keeps the file small
    im.save(os.path.join(MDPI,name+'.png'),optimize=True)

def selector(name, items):
    x=['<?xml version="1.0" encoding="utf-8"?>',
       '<selector xmlns:android="http://schemas.android.com/apk/res/android">']
    for state,dr in items:
        x.append('    <item %sandroid:drawable="@drawable/%s" />' % ((state+' ') if state else '', dr))
    x.append('</selector>')
    open(os.path.join(DRW,name+'.xml'),'w').write('\n'.join(x)+'\n')

GREY=hexrgb('#BDBDBD'); GREYTXT=hexrgb('#424242')
def control(name, word, colour):
    """A control: its word on a solid rectangle; pressed darker, disabled grey (selector)."""
    c=hexrgb(colour)
    word_png(name+'_normale', word, c)
    word_png(name+'_premuto', word, darker(c))
    word_png(name+'_disabilitato', word, GREY, GREYTXT)
    selector(name, [('android:state_enabled="false"', name+'_disabilitato'),
                    ('android:state_pressed="true"', name+'_premuto'),
                    ('', name+'_normale')])

def plain(name, colour):
    """A control that shows its own text (a number): the shape with no word under the text, light so the text
    reads on it; pressed darker, disabled grey (a selector of shapes)."""
    c=hexrgb(colour)
    x=['<?xml version="1.0" encoding="utf-8"?>',
       '<selector xmlns:android="http://schemas.android.com/apk/res/android">']
    for state,fill in ((' android:state_enabled="false"',GREY),(' android:state_pressed="true"',darker(c,0.85)),('',c)):
        x.append('    <item%s><shape android:shape="rectangle"><solid android:color="#%02X%02X%02X" />'
                 '<size android:width="24dp" android:height="24dp" /></shape></item>' % ((state,)+fill))
    x.append('</selector>')
    open(os.path.join(DRW,name+'.xml'),'w').write('\n'.join(x)+'\n')

# controls a user taps, one placeholder each, named for what it is
CONTROLS=[
 ('placeholder_indietro','Indietro','#37474F'),
 ('placeholder_avanti','Avanti','#00695C'),
 ('placeholder_chiudi','Chiudi','#B71C1C'),
 ('placeholder_esci','Esci','#880E4F'),
 ('placeholder_cancella','Cancella','#AD1457'),
 ('placeholder_azzera','Azzera','#C62828'),
 ('placeholder_info','Info','#0D47A1'),
 ('placeholder_condividi','Condividi','#4A148C'),
 ('placeholder_menu','Menu','#263238'),
 ('placeholder_operazioni_veloci','Op. veloci','#BF360C'),
 ('placeholder_rubrica','Rubrica','#1B5E20'),
 ('placeholder_archivio','Archivio','#4E342E'),
 ('placeholder_cambia_utente','Cambia utente','#006064'),
 ('placeholder_posizione','Posizione','#1A237E'),
 ('placeholder_filtri','Filtri','#33691E'),
 ('placeholder_cerca','Cerca','#01579B'),
 ('placeholder_data','Data','#5D4037'),
 ('placeholder_data_saldo','Data saldo','#7B5E00'),
 ('placeholder_anno_giacenza','Anno giacenza','#5E35B1'),
 ('placeholder_scatta','Scatta','#3E2723'),
 ('placeholder_carica','Carica','#283593'),
 ('placeholder_nuovo','Nuovo','#2E7D32'),
 ('placeholder_email','Email','#6A1B9A'),
 ('placeholder_chiama','Chiama','#00838F'),
]
for n,w,c in CONTROLS: control(n,w,c)

# a row's arrow (the row carries its words): one triangle, pressed darker
shape_png('placeholder_freccia_normale', hexrgb('#546E7A'), kind='tri')
shape_png('placeholder_freccia_premuto', darker(hexrgb('#546E7A')), kind='tri')
selector('placeholder_freccia', [('android:state_pressed="true"','placeholder_freccia_premuto'),('','placeholder_freccia_normale')])

# names the code sets (R.drawable.*) that the build had made copies of the blue square: each its own
def alias(name, target):
    """An XML drawable the code names, showing the same selector as a control placeholder."""
    src=open(os.path.join(DRW,target+'.xml')).read()
    open(os.path.join(DRW,name+'.xml'),'w').write(src)
def single(name, word, colour, **kw):
    p=os.path.join(DRW,name+'.xml')
    if os.path.exists(p): os.remove(p)
    if word: word_png(name, word, hexrgb(colour), **kw)
    else: shape_png(name, hexrgb(colour), kind='oval')

alias('camera','placeholder_scatta')                 # the photo buttons before a photo
plain('chiama_help_numero_verde','#E0F7FA')   # behind or beside a help number (the number is its text)
single('check_foto_documento','Fatto','#2E7D32')      # a side already photographed
single('check_azzurro_conferma_alert','OK','#0277BD', oval=True)
single('pdf_doc','PDF','#D32F2F')
single('fingerprint_riconosciuto','Riconosciuta','#2E7D32')
single('fingerprint_troppi_tentativi','Bloccata','#B71C1C')
word_png('placeholder_impronta','Impronta',hexrgb('#37474F'))   # the fingerprint dialog before a touch
single('ic_garsavex_obf_ph','Importi nascosti','#546E7A', font=BIG, h=40)
single('ic_profilo_mail','Email','#7B1FA2')
single('ic_profilo_tel','Telefono','#00796B')
single('ico_device_profilo','Dispositivo','#455A64')
single('doc_carta_fronte','Carta - fronte','#1565C0', font=BIG, h=48)
single('doc_carta_retro','Carta - retro','#0D47A1', font=BIG, h=48)
single('doc_elettronico_fronte','CIE - fronte','#6A1B9A', font=BIG, h=48)
single('doc_elettronico_retro','CIE - retro','#4A148C', font=BIG, h=48)
word_png('placeholder_esempio_documento','Esempio documento',hexrgb('#3949AB'),font=BIG,w=160,h=220)  # the sample document's page
# the default-account mark: chosen, not chosen, and a closed account's row (no choice)
single('cerchio_conto_preferito',None,'#E0E0E0')
shape_png('placeholder_conto_scelto', hexrgb('#2E7D32'), kind='oval')
shape_png('placeholder_conto_non_scelto', hexrgb('#90A4AE'), kind='oval')
selector('selector_checkbox_green', [('android:state_selected="true"','placeholder_conto_scelto'),('','placeholder_conto_non_scelto')])
# the phone top-up amount's arrows (TelsaLiaFragment: prev_importo lowers, next_importo raises): each its sign, disabled grey
for n,sign in (('meno','\u2212'),('plus','+')):
    single('indicatore_%s_attivo' % n, sign, '#00695C', font=BIG, w=24)
    single('indicatore_%s_disabled' % n, sign, '#BDBDBD', fg=GREYTXT, font=BIG, w=24)

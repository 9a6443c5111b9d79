#!/usr/bin/env python3
"""Stand-in for Amazon's sign-in and Seller Central, served over HTTPS on 127.0.0.1.

Usage: amazon.py DATA_DIR PORT
DATA_DIR/inventory.csv holds the seller's listings (sku,quantity,condition,price,template) and is
written back on every change; DATA_DIR/catalog.csv holds the ASINs that a product search finds
(asin,price,shipping,restricted: price empty when no one competes, shipping a cost or the words
shown for free shipping).
"""
import csv, html, os, re, ssl, subprocess, sys, tempfile
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, quote, urlsplit

DATA, PORT = sys.argv[1], int(sys.argv[2])
FIELDS = ["sku", "quantity", "condition", "price", "template"]
PAGE_SIZE = 10
TEMPLATES = ["$0-$9.99", "$10-$24.99", "$25-$99.99", "$100-$999.99"]
# The XPath at which the Lister's SelectListing reads the offer link
LINK_PATH = "div/div/div/div/div[2]/div/div[2]/div/div/div/div[2]/div/div/div[2]/span/span/a"


def read(name):
	path = os.path.join(DATA, name)
	if not os.path.exists(path):
		return []
	with open(path, newline="") as f:
		return list(csv.DictReader(f))


def write_inventory(rows):
	with open(os.path.join(DATA, "inventory.csv"), "w", newline="") as f:
		out = csv.DictWriter(f, FIELDS)
		out.writeheader()
		out.writerows(rows)


def find(asin):
	return next((row for row in read("catalog.csv") if row["asin"] == asin), None)


def link(href):
	inner = '<a href="%s">Sell this product</a>' % href
	for step in reversed(LINK_PATH.split("/")[:-1]):
		tag = step[:-3] if step.endswith("[2]") else step
		inner = ("<div></div>" if step.endswith("[2]") else "") + "<%s>%s</%s>" % (tag, inner, tag)
	return '<div id="search-results">%s</div>' % inner


def search_form(asin):
	return ('<h1>Add a Product</h1><form action="/hz/productsearch"><input id="product-search" name="q" value="%s">'
		'<span id="product-search-button"><span><input type="submit" value="Search"></span></span></form>' % html.escape(asin))


class Handler(BaseHTTPRequestHandler):
	def send(self, code, body="", headers=()):
		self.send_response(code)
		for header in headers:
			self.send_header(*header)
		body = ("<!DOCTYPE html><html><body>%s</body></html>" % body).encode()
		self.send_header("Content-Type", "text/html; charset=utf-8")
		self.send_header("Content-Length", str(len(body)))
		self.end_headers()
		self.wfile.write(body)

	def redirect(self, url, cookie=None):
		self.send(303, "", [("Location", url)] + ([("Set-Cookie", cookie)] if cookie else []))

	def form(self):
		length = int(self.headers.get("Content-Length", 0))
		return {k: v[0] for k, v in parse_qs(self.rfile.read(length).decode(), keep_blank_values=True).items()}

	def signed_out(self, url):
		# Seller Central pages send a browser that has not signed in to the sign-in page
		if url.path in ("/", "/gp/sign-in.html", "/ap/signin") or "session=seller" in self.headers.get("Cookie", ""):
			return False
		self.redirect("https://www.amazon.com/gp/sign-in.html")
		return True

	def do_GET(self):
		url = urlsplit(self.path)
		if self.signed_out(url):
			return
		query = {k: v[0] for k, v in parse_qs(url.query).items()}
		if url.path == "/gp/sign-in.html":
			self.send(200, '<form method="post" action="/ap/signin"><input id="ap_email" name="email">'
				'<input id="ap_password" name="password" type="password"><input id="signInSubmit" type="submit" value="Sign in"></form>')
		elif url.path == "/":
			self.send(200, "Hello, seller")
		elif url.path.startswith("/inventory"):
			self.inventory(int(re.search(r"pagination:(\d+);", url.query).group(1)))
		elif url.path == "/hz/productsearch":
			self.search(query.get("q", ""))
		elif url.path == "/offer":
			self.offer(query["asin"])
		elif url.path == "/delete":
			skus = query.get("skus", "")
			self.send(200, '<p>Delete %d listing(s)?</p><form method="post"><input type="hidden" name="skus" value="%s">'
				'<input type="hidden" name="back" value="%s"><input id="interstitialPageContinue" type="submit" value="Continue"></form>'
				% (len(skus.split(",")) if skus else 0, html.escape(skus), html.escape(query["back"])))
		else:
			self.send(404, "Not found")

	def do_POST(self):
		url = urlsplit(self.path)
		if self.signed_out(url):
			return
		form = self.form()
		if url.path == "/ap/signin":
			if form.get("email") and form.get("password"):
				self.redirect("/", "session=seller; Domain=amazon.com; Path=/; Secure")
			else:
				self.send(200, "Enter your email and password")
		elif url.path == "/delete":
			skus = form["skus"].split(",")
			write_inventory([row for row in read("inventory.csv") if row["sku"] not in skus])
			self.redirect(form["back"])
		elif url.path == "/offer":
			rows = read("inventory.csv")
			if form["asin"] not in [row["sku"] for row in rows]:
				write_inventory(rows + [{"sku": form["asin"], "quantity": form["quantity"], "condition": form["condition_type"],
					"price": form["standard_price"], "template": form["merchant_shipping_group_name"]}])
			self.redirect("/offer?asin=" + quote(form["asin"]))
		else:
			self.send(404, "Not found")

	def inventory(self, page):
		rows = read("inventory.csv")
		last = max(1, -(-len(rows) // PAGE_SIZE))
		table = "".join('<tr><td><input type="checkbox" class="row" value="%s"></td><td>%s</td></tr>'
			% (html.escape(row["sku"]), "</td><td>".join(html.escape(row[f]) for f in FIELDS))
			for row in rows[(page - 1) * PAGE_SIZE:page * PAGE_SIZE])
		self.send(200, """<h1>Manage Inventory</h1>
<label><input type="checkbox" id="mt-select-all" onclick="document.querySelectorAll('.row').forEach(c => c.checked = this.checked)">Select all</label>
<span id="a-autoid-2-announce" onclick="document.getElementById('menu').style.display = 'block'">Action on selected</span>
<ul id="menu" style="display: none"><li aria-labelledby="dropdown1_10" onclick="deleteSelected()">Delete products and listings</li></ul>
<table>%s</table>
Page <input id="myitable-gotopage"> of <input class="mt-num-page" value="%d" readonly>
<button id="myitable-gotopage-button" onclick="location.href = location.href.replace(/pagination:\\d+;/, 'pagination:' + document.getElementById('myitable-gotopage').value + ';')">Go</button>
<script>
function deleteSelected() {
	if (confirm("Delete the selected listings?")) {
		var skus = Array.from(document.querySelectorAll('.row:checked'), c => c.value);
		location.href = "/delete?skus=" + encodeURIComponent(skus.join(",")) + "&back=" + encodeURIComponent(location.href);
	}
}
</script>""" % (table, last))

	def search(self, asin):
		if not asin:
			return self.send(200, search_form(""))
		product = find(asin)
		if product is None:
			return self.send(200, search_form(asin) + "<p>We could not find any products for %s</p>" % html.escape(asin))
		found = "Listing limitations apply" if product["restricted"] == "yes" else link("/offer?asin=" + quote(asin))
		self.send(200, "%s<p>%s</p><h2>Can't Find it?</h2><p>If the product is not in the catalog, you may create a new product detail page.</p>"
			% (search_form(asin), found))

	def offer(self, asin):
		product = find(asin)
		listed = asin in [row["sku"] for row in read("inventory.csv")]
		shipping = "+ $%s shipping" % product["shipping"] if re.match(r"[\d.]+$", product["shipping"]) else html.escape(product["shipping"])
		lowest = ('<div id="lowestPriceInfo-for-New"><div>Lowest New price</div><div><button type="button">'
			'<span class="smallnegative">$%s</span></button></div></div>' % product["price"]) if product["price"] else ""
		templates = "".join('<option value="%s">%s</option>' % (t, t) for t in TEMPLATES)
		self.send(200, """<h1>%s</h1>%s<h2>Competing Marketplace Offers</h2>%s<span class="shippingAlignment">%s</span>
<form method="post" action="/offer"><input type="hidden" name="asin" value="%s">
Quantity <input id="quantity" name="quantity">
Condition <select id="condition_type" name="condition_type"><option value="">- Select -</option><option>New</option><option>Used - Good</option></select>
Price <input name="standard_price">
Shipping <select id="merchant_shipping_group_name" name="merchant_shipping_group_name"><option>Migrated Template</option>%s</select>
<input id="main_submit_button" type="submit" value="Save and finish"></form>"""
			% (html.escape(asin), "<p>This product is already listed in your inventory.</p>" if listed else "", lowest, shipping,
			html.escape(asin), templates))


if __name__ == "__main__":
	keys = tempfile.mkdtemp()
	subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "2", "-subj", "/CN=amazon.com",
		"-keyout", keys + "/key.pem", "-out", keys + "/cert.pem"], check=True, capture_output=True)
	context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
	context.load_cert_chain(keys + "/cert.pem", keys + "/key.pem")
	server = ThreadingHTTPServer(("127.0.0.1", PORT), Handler)
	server.socket = context.wrap_socket(server.socket, server_side=True, do_handshake_on_connect=False)
	server.serve_forever()

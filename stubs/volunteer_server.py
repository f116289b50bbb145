#!/usr/bin/env python3
"""Stand-in for the volunteer-service server, which can't be had here: data in memory, seeded at start,
answers computed from the app's form POSTs, /upload/ images from stubs/upload/. Usage: volunteer_server.py PORT"""
import json, os, sys, time
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlsplit

HOST = "http://www.volunteer-service.example"
UPLOAD = os.path.join(os.path.dirname(os.path.abspath(__file__)), "upload")
DAY = 86400
NOW = int(time.time())


def market(mid, name, start_days, end_days, isall):
    return {"marketID": mid, "marketname": name, "enterprisename": "晨光科技", "orglogo": HOST + "/upload/org.png",
            "enterpriselogo": HOST + "/upload/enterprise.png", "startdate": str(NOW + start_days * DAY),
            "enddate": str(NOW + end_days * DAY), "targetstep": "100000", "sumstep": "0", "isall": isall}


def coupon(cid, title, price, counts, lasts, days):
    return {"couponid": cid, "title": title, "denomination": "满50可用", "price": price, "pic": HOST + "/upload/coupon.png",
            "counts": str(counts), "lasts": str(lasts), "limittime": str(NOW + days * DAY),
            "content": "<p>凭券到店使用，<b>每人限领一张</b></p>"}


MARKETS = [market("1", "城市健步行", -3, 7, "0"), market("2", "春季公益走", -30, -10, "0"),
           market("3", "夏日助学跑", 5, 20, "0"), market("4", "全民爱心走", -2, 30, "1")]
COUPONS = [coupon("1", "早餐券", "5元", 10, 0, 30), coupon("2", "电影券", "20元", 10, 2, -1),
           coupon("3", "书店券", "10元", 5, 5, 30)]
JOINED = {}  # marketID -> set of uid
PEOPLE = {}  # marketID -> {uname: steps given}
RECEIVED = {}  # userrelationid -> list of couponid


def find(items, key, value):
    return next((item for item in items if item[key] == value), None)


def page(items, form):
    size = int(form.get("psize", 10))
    start = (int(form.get("pnum", 1)) - 1) * size
    return items[start:start + size]


def market_list(form):
    return [dict(m, isjoin="1" if form.get("uid") in JOINED.get(m["marketID"], ()) else "0") for m in page(MARKETS, form)]


def market_users(form):
    return [{"uname": u, "stepnumber": str(s)} for u, s in PEOPLE.get(form.get("marketid"), {}).items()]


def join(form):
    m = find(MARKETS, "marketID", form.get("marketid"))
    if m is None or int(m["enddate"]) < time.time():
        return {"status": "-1"}
    joined = JOINED.setdefault(m["marketID"], set())
    if form.get("uid") in joined:
        return {"status": "0"}
    joined.add(form.get("uid"))
    return {"status": "1"}


def donate(form):
    m = find(MARKETS, "marketID", form.get("marketid"))
    steps = int(form.get("stepnumber", 0))
    if (m is None or form.get("uid") not in JOINED.get(m["marketID"], ()) or steps <= 0
            or not int(m["startdate"]) <= time.time() <= int(m["enddate"])):
        return {"status": "0"}
    m["sumstep"] = str(int(m["sumstep"]) + steps)
    people = PEOPLE.setdefault(m["marketID"], {})
    people[form.get("uname")] = people.get(form.get("uname"), 0) + steps
    return {"status": "1"}


def receive(form):
    cid, user = form.get("id"), form.get("userrelationid")
    if not cid or not user:
        return {"status": "-6"}
    c = find(COUPONS, "couponid", cid)
    if c is None:
        return {"status": "-3"}
    if int(c["limittime"]) < time.time():
        return {"status": "-1"}
    if int(c["lasts"]) >= int(c["counts"]):
        return {"status": "-2"}
    mine = RECEIVED.setdefault(user, [])
    if cid in mine:
        return {"status": "0"}
    mine.append(cid)
    c["lasts"] = str(int(c["lasts"]) + 1)
    return {"status": "1"}


ACTIONS = {
    "marketingtask/getmarketinglist": market_list,
    "marketingtask/getmarketing": lambda form: find(MARKETS, "marketID", form.get("marketid")),
    "marketingtask/getmarketingusers": market_users,
    "marketingtask/joinmarketing": join,
    "marketingtask/donatestep": donate,
    "coupon/getcouponslist": lambda form: page(COUPONS, form),
    "coupon/getcouponinfo": lambda form: find(COUPONS, "couponid", form.get("id")),
    "coupon/getcoupon": receive,
    "coupon/getmycoupons": lambda form: page([c for c in COUPONS if c["couponid"] in RECEIVED.get(form.get("userrelationid"), ())], form),
}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        try:
            with open(os.path.join(UPLOAD, os.path.basename(urlsplit(self.path).path)), "rb") as f:
                self.answer(f.read(), "image/png")
        except OSError:
            self.send_error(404)

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0))).decode()
        form = {k: v[0] for k, v in parse_qs(body).items()}
        action = ACTIONS.get(urlsplit(self.path).path.strip("/").removeprefix("m.php/"))
        if action is None:
            self.send_error(404)
            return
        self.answer(json.dumps(action(form), ensure_ascii=False).encode(), "application/json; charset=utf-8")

    def answer(self, body, kind):
        self.send_response(200)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    HTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()

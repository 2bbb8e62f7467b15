#!/usr/bin/env python3
"""Stand-in for the Trading_project server that the app calls (the real one cannot be had here).

Data is seeded in memory at start; every answer is computed from that data and the request.
python3 stubs/trading_server.py [--port 8080]   (listens on 127.0.0.1)
"""
import argparse
import json
import os
import random
from datetime import date
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

IMAGES = os.path.join(os.path.dirname(os.path.abspath(__file__)), "images")
GOLD_RATE = 5000.0
COUNTRIES = [{"cid": "1", "name": "India"}]
STATES = {"1": [{"sid": "1", "name": "Karnataka"}, {"sid": "2", "name": "Tamil Nadu"}]}
CITIES = {"1": [{"cityid": "1", "name": "Bengaluru"}, {"cityid": "2", "name": "Mysuru"}],
          "2": [{"cityid": "3", "name": "Chennai"}]}
SCHEMES = [{"schemename": "Gold Plan", "image": "gold_plan.png"},
           {"schemename": "Silver Plan", "image": "silver_plan.png"}]

users = {
    "1": {"regid": "1", "name": "Asha Rao", "phoneno": "9876543210", "email": "asha@mail.example",
          "password": "gold123", "adharno": "123412341234", "gold": 15.5},
    "2": {"regid": "2", "name": "Ravi Kumar", "phoneno": "9123456780", "email": "ravi@mail.example",
          "password": "silver1", "adharno": "567856785678", "gold": 5.25},
}
addresses = {
    "1": {"addressid": "1", "regid": "1", "name": "Asha Rao", "phoneno": "9876543210", "housenum": "12",
          "Area": "MG Road", "landmark": "Near Park", "pincode": "560001", "cityid": "1", "status": "1"},
    "2": {"addressid": "2", "regid": "1", "name": "Asha Office", "phoneno": "9876543211", "housenum": "7",
          "Area": "Vijayanagar", "landmark": "Opp. Mall", "pincode": "570017", "cityid": "2", "status": "0"},
}
accounts = {
    "1": {"accountid": "1", "regid": "1", "bankname": "State Bank", "accountname": "Asha Rao",
          "accountnumber": "100200300", "ifsccode": "SBIN0000001", "branchname": "MG Road", "status": "1"},
    "2": {"accountid": "2", "regid": "1", "bankname": "Canara Bank", "accountname": "Asha Rao",
          "accountnumber": "400500600", "ifsccode": "CNRB0000002", "branchname": "Jayanagar", "status": "0"},
}
schemeregistrations = {"1": {"regid": "1", "grams": 2.5, "sold": False, "refcode": "REF100"},
                       "2": {"regid": "2", "grams": 1.0, "sold": False, "refcode": "REF300"}}
sales = []
deliveries = []
transactions = [
    {"regid": "1", "trasacationid": "TXN1001", "trasactiondate": "2026-11-02", "amount": "5000",
     "paymentstatus": "Gold Purchase", "accno": "100200300", "bankname": "State Bank", "branch": "MG Road"},
    {"regid": "1", "trasacationid": "TXN1002", "trasactiondate": "2026-11-20", "amount": "1500",
     "paymentstatus": "Coupon Encashed", "accno": "100200300", "bankname": "State Bank", "branch": "MG Road"},
]
awaited = [{"regid": "1", "couponamt": "500", "refferalcode": "REF100", "numberofjoins": "1",
            "personname": "Kiran", "awatingdate": "2026-10-01"}]
encashed = [{"regid": "1", "encashed_amount": "1000", "referralcode": "REF200", "encasheddate": "2026-09-15",
             "person_one": "Meena", "person_two": "Arjun"}]
incentives = [{"regid": "1", "refcode": "REF100", "joindate": "2026-01-10", "enddate": "2027-09-10"},
              {"regid": "1", "refcode": "REF200", "joindate": "2026-03-05", "enddate": "2027-11-05"}]
notifications = [{"regid": "1", "notifytext": "Gold rate today: Rs. 5000 a gram", "notifystartdate": "2026-12-01"},
                 {"regid": "1", "notifytext": "Your referral Kiran joined the Gold Plan", "notifystartdate": "2026-12-10"}]
otps = {}


def of_user(rows, regid):
    return [{k: v for k, v in row.items() if k != "regid"} for row in rows if row["regid"] == regid]


def find_user(body):
    """The user named by a body's email or phoneno, or None."""
    key = "email" if "email" in body else "phoneno"
    return next((u for u in users.values() if u[key] == body.get(key)), None)


def address_json(a):
    city = next(c for cs in CITIES.values() for c in cs if c["cityid"] == a["cityid"])
    sid = next(s for s, cs in CITIES.items() if city in cs)
    state = next(s for ss in STATES.values() for s in ss if s["sid"] == sid)
    cid = next(c for c, ss in STATES.items() if state in ss)
    country = next(c for c in COUNTRIES if c["cid"] == cid)
    out = {k: v for k, v in a.items() if k not in ("regid", "cityid")}
    out["city"] = dict(city, state=dict(state, country=country))
    return out


def address_fields(body):
    return {k: str(body.get(k, "")) for k in ("name", "phoneno", "housenum", "Area", "landmark", "pincode")}


def set_default(rows, key, regid, rowid):
    """Makes the row rowid the user's default and the user's other rows not; False if it is not theirs."""
    if rows.get(rowid, {}).get("regid") != regid:
        return False
    for row in rows.values():
        if row["regid"] == regid:
            row["status"] = "1" if row[key] == rowid else "0"
    return True


def gold_output(user):
    total = round(user["gold"], 3)
    whole = int(total)
    diff = round(total - whole, 3)
    return {"total": total, "delivere gram": whole, "difference gram": diff, "diffamount": round(diff * GOLD_RATE, 2)}


def handle(method, parts, body):
    """Answers one call: parts are the path's segments after /Trading_project/."""
    call, args = parts[0], parts[1:]
    if (method, call) == ("POST", "login"):
        user = find_user(body)
        if user is None:
            return {"msg": "not registered"}
        if user["password"] != body.get("password"):
            return {"msg": "Invalid password"}
        return {"msg": "login successfully", "details": {k: v for k, v in user.items() if k != "gold"}}
    if (method, call) == ("POST", "otpforpwd"):
        user = find_user(body)
        if user is None:
            return {"msg": "not registered"}
        otps[user["regid"]] = "%04d" % random.randint(0, 9999)
        print("OTP %s sent to %s" % (otps[user["regid"]], user["phoneno"]), flush=True)
        return {"msg": "succesfully sent", "otp": otps[user["regid"]]}
    if (method, call) == ("PUT", "forgotpwd"):
        user = find_user(body)
        if user is None or not body.get("password"):
            return {"msg": "No user with this Phno"}
        user["password"] = body["password"]
        return {"msg": "Updated successfully"}
    if (method, call) == ("GET", "getcountry"):
        return {"msg": "country list", "country": COUNTRIES}
    if (method, call) == ("GET", "getstate"):
        return {"msg": "state list", "state": STATES.get(args[0], [])}
    if (method, call) == ("GET", "getcity"):
        return {"msg": "city list", "city": CITIES.get(args[0], [])}
    if (method, call) == ("POST", "signup"):
        phone, email = str(body.get("phoneno", "")), str(body.get("email", ""))
        if len(phone) != 10 or not phone.isdigit() or not body.get("password"):
            return {"msg": "phone number and password are needed"}
        if any(u["phoneno"] == phone or u["email"] == email for u in users.values()):
            return {"msg": "already exist"}
        regid = str(max(int(r) for r in users) + 1)
        users[regid] = {"regid": regid, "name": email.split("@")[0], "phoneno": phone, "email": email,
                        "password": body["password"], "adharno": str(body.get("adharno", "")), "gold": 0.0}
        return {"msg": "registered successfully"}
    if (method, call) == ("PUT", "updateprofile"):
        user = users.get(str(body.get("regid")))
        if user is None:
            return {"updating profile": {"msg": "no user", "msg1": ""}}
        taken = any(u["email"] == body.get("email") and u is not user for u in users.values())
        for key in ("name", "phoneno", "password") + (() if taken else ("email",)):
            user[key] = body.get(key, user[key])
        return {"updating profile": {"msg": "values updated successfully", "msg1": "already exist" if taken else "updated",
                                     "details": {k: v for k, v in user.items() if k != "gold"}}}
    if (method, call) == ("PUT", "resetpwd"):
        user = users.get(str(body.get("regid")))
        if user is None or user["password"] != body.get("oldpwd"):
            return {"msg": {"msg": "invalid old password"}}
        user["password"] = body.get("newpwd")
        return {"msg": {"msg": "sucessfully updated"}}
    if (method, call) == ("GET", "getaddress"):
        rows = [address_json(a) for a in addresses.values() if a["regid"] == args[0]]
        return {"msg": "details of address", "residential details": rows} if rows else {"msg": "address not found"}
    if (method, call) == ("GET", "defaultaddress"):
        return {"msg": {"msg": "default address set" if set_default(addresses, "addressid", *args) else "no data"}}
    if (method, call) == ("DELETE", "deleteaddress"):
        return {"msg": "deleted" if addresses.pop(args[0], None) else "no data"}
    if (method, call) == ("POST", "address"):
        regid = str(body.get("userregistration", {}).get("regid"))
        addressid = str(max([int(a) for a in addresses] + [0]) + 1)
        first = not any(a["regid"] == regid for a in addresses.values())
        addresses[addressid] = dict(address_fields(body), addressid=addressid, regid=regid,
                                    cityid=str(body.get("city", {}).get("cityid")), status="1" if first else "0")
        return {"msg": "address saved"}
    if (method, call) == ("PUT", "updateaddress"):
        a = addresses.get(str(body.get("addressid")))
        if a is None:
            return {"msg": "no data"}
        a.update(address_fields(body), cityid=str(body.get("city", {}).get("cityid", a["cityid"])))
        return {"msg": "address updated"}
    if (method, call) == ("POST", "deliverydetails"):
        user = users.get(str(body.get("userregistration", {}).get("regid")))
        a = addresses.get(args[0])
        grams = float(body.get("grams", 0))
        if user is None or a is None or grams <= 0 or grams > user["gold"]:
            return {"msg": {"status": "refused", "deliveryaddress": ""}}
        user["gold"] -= grams
        place = address_json(a)["city"]
        where = "%s, %s %s, %s, %s - %s" % (a["name"], a["housenum"], a["Area"], place["name"], place["state"]["name"], a["pincode"])
        deliveries.append({"regid": user["regid"], "grams": grams, "deliveryaddress": where, "status": "pending"})
        return {"msg": {"status": "pending", "deliveryaddress": where, "grams": grams}}
    if (method, call) == ("GET", "Goldgrms"):
        user = users.get(args[0])
        return {"output": gold_output(user) if user else {}}
    if (method, call) == ("GET", "getbankdetails"):
        return {"msg": "account details", "accounts": of_user(accounts.values(), args[0])}
    if (method, call) == ("DELETE", "removeaccount"):
        return {"msg": "deleted" if accounts.pop(args[0], None) else "no data"}
    if (method, call) == ("GET", "changedefaultaccount"):
        return {"msg": "default account set" if set_default(accounts, "accountid", *args) else "no data"}
    if (method, call) == ("GET", "Schememaster"):
        return {"msg": "scheme details", "schemes": SCHEMES}
    if (method, call) == ("GET", "GoldSale"):
        scheme = schemeregistrations.get(args[0])
        if scheme is None or scheme["sold"]:
            return {"msg": "no gold to sell in this scheme"}
        user = users[scheme["regid"]]
        grams = min(scheme["grams"], user["gold"])
        amount = "%.2f" % (grams * GOLD_RATE)
        scheme["sold"] = True
        user["gold"] -= grams
        today = date.today().isoformat()
        sales.append({"regid": user["regid"], "gold_weight": str(grams), "amount": amount, "sell_date": today,
                      "coupon_amount": "0", "refferal_code": scheme["refcode"]})
        account = next((a for a in accounts.values() if a["regid"] == user["regid"] and a["status"] == "1"), {})
        transactions.append({"regid": user["regid"], "trasacationid": "TXN%d" % (1000 + len(transactions) + 1),
                             "trasactiondate": today, "amount": amount, "paymentstatus": "Gold Sale",
                             "accno": account.get("accountnumber", ""), "bankname": account.get("bankname", ""),
                             "branch": account.get("branchname", "")})
        return {"msg": "gold sold for Rs. " + amount}
    lists = {"Goldselllist": ("selllist", sales), "mytransactions": ("transactions", transactions),
             "coupons": ("coupons", awaited), "encashedcoupons": ("coupons", encashed),
             "incentiveList": ("incentives", incentives), "mynotification": ("notifications", notifications)}
    if method == "GET" and call in lists and args:
        key, rows = lists[call]
        return {"msg": key, key: of_user(rows, args[0])}
    return None


class Handler(BaseHTTPRequestHandler):
    def answer(self, code, data, kind="application/json"):
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def serve(self, method):
        parts = [p for p in self.path.split("?")[0].split("/") if p]
        if method == "GET" and len(parts) == 2 and parts[0] == "TradingimageFiles":
            path = os.path.join(IMAGES, os.path.basename(parts[1]))
            if os.path.isfile(path):
                with open(path, "rb") as f:
                    return self.answer(200, f.read(), "image/png")
            return self.answer(404, b"{}")
        length = int(self.headers.get("Content-Length") or 0)
        try:
            body = json.loads(self.rfile.read(length) or b"{}")
            result = handle(method, parts[1:], body) if len(parts) > 1 and parts[0] == "Trading_project" else None
        except (ValueError, KeyError, IndexError, TypeError, AttributeError):
            return self.answer(400, b'{"msg":"bad request"}')
        if result is None:
            return self.answer(404, b'{"msg":"no such call"}')
        self.answer(200, json.dumps(result).encode())

    def do_GET(self):
        self.serve("GET")

    def do_POST(self):
        self.serve("POST")

    def do_PUT(self):
        self.serve("PUT")

    def do_DELETE(self):
        self.serve("DELETE")


if __name__ == "__main__":
    parser = argparse.ArgumentParser(description=__doc__)
    parser.add_argument("--port", type=int, default=8080)
    port = parser.parse_args().port
    random.seed(os.environ.get("TRADING_SEED"))  # a fixed seed gives the same OTPs in every run
    print("Trading_project stand-in on http://127.0.0.1:%d/" % port, flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()

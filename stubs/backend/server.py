#!/usr/bin/env python3
"""Stand-in for the app's backend, which cannot be had here (Python 3 standard library only).

It serves the endpoints the app calls (see WebConstants and API.kt) and does the real work: the
users of users.json sign in with their passwords and get fresh random tokens, bearer tokens are
checked (HTTP 401 when unknown or expired) and can be refreshed, profiles are read and changed,
uploaded images are stored and polling results are kept per polling station.

    python3 stubs/backend/server.py --port 8080 [--data DIR] [--token-ttl SECONDS]

--port 0 picks a free port. The first stdout line is always "listening on <port>". It binds
127.0.0.1 only. All state lives in DIR (default: data/ beside this file): DIR/state.json (users,
tokens, "images" = the uploads with their district and file name, "results", "mails" = the
temporary passwords that lost-password would mail) and DIR/files/ (the uploaded images). DIR is
seeded from users.json on first start, so the committed file is never changed.
"""
import argparse
import email.message
import json
import mimetypes
import os
import re
import secrets
import sys
import threading
import time
import urllib.parse
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
LOCK = threading.Lock()
REFRESH_TTL = 30 * 24 * 3600
CFG = {"dir": None, "access_ttl": 3600}
S = {}  # the state, loaded from DIR/state.json and saved after each request


class Reply(Exception):
    """Ends a handler early with this HTTP code and JSON body."""

    def __init__(self, code, body):
        super().__init__(code)
        self.code, self.body = code, body


def load_state():
    path = os.path.join(CFG["dir"], "state.json")
    os.makedirs(os.path.join(CFG["dir"], "files"), exist_ok=True)
    if not os.path.exists(path):
        with open(os.path.join(HERE, "users.json"), encoding="utf-8") as f:
            seed = json.load(f)
        seed.update(tokens={}, images=[], results=[], mails=[])
        S.update(seed)
        save_state()
    with open(path, encoding="utf-8") as f:
        S.update(json.load(f))


def save_state():
    path = os.path.join(CFG["dir"], "state.json")
    with open(path + ".tmp", "w", encoding="utf-8") as f:
        json.dump(S, f, indent=1)
    os.replace(path + ".tmp", path)


def next_id(rows):
    return max([r["id"] for r in rows], default=0) + 1


def by_email(mail):
    mail = (mail or "").strip().lower()
    return next((u for u in S["users"] if u["email"].lower() == mail), None) if mail else None


def station_of(user):
    return next((s for s in S["stations"] if s["id"] == user.get("station_id")), {})


def issue(user):
    """Returns a fresh (access, refresh) pair for the user and drops expired tokens."""
    now = time.time()
    S["tokens"] = {k: v for k, v in S["tokens"].items() if v["exp"] > now}
    access, refresh = secrets.token_urlsafe(32), secrets.token_urlsafe(32)
    S["tokens"][access] = {"user": user["id"], "kind": "access", "exp": now + CFG["access_ttl"]}
    S["tokens"][refresh] = {"user": user["id"], "kind": "refresh", "exp": now + REFRESH_TTL}
    return access, refresh


def token_user(token, kind):
    t = S["tokens"].get(token or "")
    if not t or t["kind"] != kind or t["exp"] <= time.time():
        return None
    return next((u for u in S["users"] if u["id"] == t["user"]), None)


def bearer(h):
    value = h.headers.get("Authorization", "")
    return value[7:].strip() if value[:7].lower() == "bearer " else ""


def auth(h, kind="access"):
    user = token_user(bearer(h), kind)
    if user is None:
        t = S["tokens"].get(bearer(h))
        raise Reply(401, {"message": "Token expired" if t and t["kind"] == kind else "Unauthorized"})
    return user


def multipart(h, body):
    """Parses a multipart/form-data body into ({name: text}, {name: (filename, bytes)})."""
    m = email.message.Message()
    m["content-type"] = h.headers.get("Content-Type", "")
    boundary = m.get_param("boundary")
    if not boundary:
        raise ValueError("no multipart boundary")
    fields, files = {}, {}
    for part in body.split(b"--" + boundary.encode())[1:]:
        if part.startswith(b"--"):
            break
        head, _, data = part[2:].partition(b"\r\n\r\n")
        data = data[:-2] if data.endswith(b"\r\n") else data
        d = email.message.Message()
        for line in head.decode("utf-8", "replace").split("\r\n"):
            if line.lower().startswith("content-disposition:"):
                d["content-disposition"] = line.split(":", 1)[1].strip()
        name = d.get_param("name", header="content-disposition")
        if d.get_filename() is not None:
            files[name] = (d.get_filename(), data)
        elif name:
            fields[name] = data.decode("utf-8")
    return fields, files


def my_info(u):
    """The user as MyInfoResponse reads it (ints, booleans and strings as declared there)."""
    st = station_of(u)
    return {
        "district_id": st.get("district_id", 0), "district_name": st.get("district", ""),
        "region_code": st.get("region_code", ""), "region_name": st.get("region", ""),
        "regions_id": st.get("region_id", 0), "user_access_token": "",
        "user_constituency": st.get("constituency", ""), "user_created_at": u["created_at"],
        "user_created_by_user_id": 0, "user_district": st.get("district", ""),
        "user_district_id": st.get("district_id", 0), "user_email": u["email"], "user_id": u["id"],
        "user_is_active": True, "user_is_blocked": False, "user_is_email_verified": True,
        "user_last_login": u.get("last_login", 0), "user_name": u["name"],
        "user_login_id": u["email"], "user_number": u["number"],
        "user_parish": st.get("parish", ""), "user_poll_station": st.get("name", ""),
        "user_polling_station_id": st.get("id", 0), "user_position": u["role"],
        "user_profile_image_id": 0, "user_region_id": st.get("region_id", 0),
        "user_reset_otp": "", "user_role": u["role"], "user_state": "active",
        "user_sub_county": st.get("sub_county", ""), "user_updated_at": u.get("updated_at", u["created_at"]),
        "user_village": st.get("village", ""),
    }


def update_info(u):
    """The user as UpdateMyInfoResponse reads it: every value a string."""
    info = my_info(u)
    out = {k: str(v).lower() if isinstance(v, bool) else str(v)
           for k, v in info.items() if k.startswith("user_")}
    out["user_constituency_id"] = str(station_of(u).get("constituency_id", ""))
    return out


def polling_row(h, r):
    """A stored result as MyPollingDataResponse reads it: every value a string."""
    st = next(s for s in S["stations"] if s["id"] == r["station"])
    base = "http://%s/files/" % h.headers.get("Host", "127.0.0.1")
    names = {i["id"]: i["file"] for i in S["images"]}
    return {
        "constituency_id": str(st["constituency_id"]), "constituency_name": st["constituency"],
        "district_id": str(st["district_id"]), "district_name": st["district"],
        "image_urls": [base + urllib.parse.quote(names[i]) for i in r["image_ids"] if i in names],
        "polling_count_of_nrm": r["nrm"], "polling_count_of_nup": r["nup"],
        "polling_result_created_at": str(r["created_at"]), "polling_result_id": str(r["id"]),
        "polling_station_id": str(st["id"]), "polling_station_name": st["name"],
        "region_name": st["region"], "regions_id": str(st["region_id"]),
    }


# ---- endpoints: each takes the handler and the raw body and returns (code, body[, headers]) ----

def sign_in(h, body):
    b = json.loads(body or b"{}")
    u = by_email(b.get("userName"))
    if u is None or u["password"] != b.get("password"):
        return 200, {"status": 0, "message": "Invalid email or password"}
    u["last_login"] = int(time.time())
    access, refresh = issue(u)
    return 200, {"status": 1, "message": "Signed in successfully",
                 "data": {"access_token": access, "refresh_token": refresh}}


def generate_access_token(h, body):
    u = auth(h, "refresh")
    del S["tokens"][bearer(h)]
    access, refresh = issue(u)
    return 200, {"status": 1, "message": "Token refreshed",
                 "data": {"access_token": access, "refresh_token": refresh}}


def oauth_token(h, body):
    form = {k: v[0] for k, v in urllib.parse.parse_qs(body.decode("utf-8")).items()}
    grant = form.get("grant_type")
    if grant == "password":
        u = by_email(form.get("username"))
        if u is None or u["password"] != form.get("password"):
            raise Reply(400, {"message": "Invalid email or password"})
    elif grant == "refresh_token":
        u = token_user(form.get("refresh_token"), "refresh")
        if u is None:
            raise Reply(401, {"message": "The refresh token is invalid or expired"})
        del S["tokens"][form["refresh_token"]]
    else:
        raise Reply(400, {"message": "Unsupported grant_type"})
    access, refresh = issue(u)
    return 200, {"access_token": access, "refresh_token": refresh, "token_type": "Bearer",
                 "expires_in": CFG["access_ttl"]}


def get_me(h, body):
    return 200, {"status": 1, "message": "My info", "data": [my_info(auth(h))]}


def patch_me(h, body):
    u = auth(h)
    b = json.loads(body or b"{}")
    name, mail = str(b.get("user_name", "")).strip(), str(b.get("user_email", "")).strip()
    if not name or not mail:
        return 200, {"status": 0, "message": "Name and email are required"}
    other = by_email(mail)
    if other is not None and other is not u:
        return 200, {"status": 0, "message": "This email is already in use"}
    u.update(name=name, email=mail, updated_at=int(time.time()))
    return 200, {"status": 1, "message": "Profile updated", "data": update_info(u)}


def add_anonymous_result(h, body):
    fields, files = multipart(h, body)
    district = fields.get("anonymous_district_name", "").strip()
    if "file" not in files or not files["file"][1]:
        return 200, {"status": 0, "message": "file is required"}
    image_id = next_id(S["images"])
    original = files["file"][0]
    name = "%d_%s" % (image_id, re.sub(r"[^A-Za-z0-9._-]", "_", os.path.basename(original)) or "image")
    with open(os.path.join(CFG["dir"], "files", name), "wb") as f:
        f.write(files["file"][1])
    S["images"].append({"id": image_id, "district": district, "file": name,
                        "original_name": original, "created_at": int(time.time())})
    return 200, {"status": 1, "message": "Image uploaded",
                 "data": {"imageId": image_id, "anonymous_district_name": district}}


def add_polling_result(h, body):
    u = auth(h)
    b = json.loads(body or b"{}")
    ids = b.get("polling_result_image_ids")
    if not isinstance(ids, list) or not ids:
        return 200, {"status": 0, "message": "Please add at least one image"}
    known = {i["id"] for i in S["images"]}
    unknown = [i for i in ids if i not in known]
    if unknown:
        return 200, {"status": 0, "message": "Unknown image ids: %s" % ", ".join(map(str, unknown))}
    if not station_of(u):
        return 200, {"status": 0, "message": "No polling station is assigned to this user"}
    count = lambda v: "" if v is None else str(v)
    S["results"].append({"id": next_id(S["results"]), "user": u["id"], "station": u["station_id"],
                         "image_ids": ids, "nrm": count(b.get("polling_count_of_nrm")),
                         "nup": count(b.get("polling_count_of_nup")), "created_at": int(time.time())})
    return 200, {"status": 1, "message": "Polling result submitted"}


def my_polling_results(h, body):
    u = auth(h)
    q = {k: v[0] for k, v in urllib.parse.parse_qs(urllib.parse.urlsplit(h.path).query).items()}
    page, size = max(int(q.get("page", 1)), 1), max(int(q.get("pageSize", 10)), 1)
    st = station_of(u)
    if u["role"] == "constituency_supervisor" and st:
        scope = {s["id"] for s in S["stations"] if s["constituency_id"] == st["constituency_id"]}
    else:
        scope = {st["id"]} if st else set()
    rows = sorted((r for r in S["results"] if r["station"] in scope), key=lambda r: -r["id"])
    uploaded = len({r["station"] for r in rows})
    return 200, {"status": 1, "message": "My polling results",
                 "data": [polling_row(h, r) for r in rows[(page - 1) * size:page * size]],
                 "summary": {"pending_results": len(scope) - uploaded,
                             "total_polling_stations": len(scope), "uploaded_results": uploaded}}


def peoples(h, body):
    b = json.loads(body or b"{}")
    mail, password = str(b.get("email") or "").strip(), str(b.get("password") or "")
    if "@" not in mail or not password:
        raise Reply(400, {"message": "Email and password are required"})
    if by_email(mail) is not None:
        raise Reply(422, {"message": "The email address %s is already taken" % mail})
    uid = next_id(S["users"])
    S["users"].append({"id": uid, "name": mail.split("@")[0], "email": mail, "number": "",
                       "password": password, "role": "polling_agent", "station_id": None,
                       "created_at": int(time.time())})
    return 200, {"message": "Account created", "uid": str(uid)}


def lost_password(h, body):
    mail = str(json.loads(body or b"{}").get("mail") or "")
    u = by_email(mail)
    if u is None:
        raise Reply(400, {"message": "%s is not recognized as a user name or an email address" % mail})
    u["temp_pass"] = secrets.token_hex(4)
    S["mails"].append({"to": u["email"], "temp_password": u["temp_pass"], "at": int(time.time())})
    return 200, {"message": "Further instructions have been sent to your email address"}


def lost_password_reset(h, body):
    b = json.loads(body or b"{}")
    u = by_email(b.get("mail"))
    if u is None or not b.get("temp") or u.get("temp_pass") != b.get("temp"):
        raise Reply(400, {"message": "The temporary password is not valid"})
    if not b.get("new_pass"):
        raise Reply(400, {"message": "Enter a new password"})
    u["password"] = b["new_pass"]
    del u["temp_pass"]
    return 200, {"message": "Your new password has been saved"}


def session_token(h, body):
    return 200, {"session": secrets.token_urlsafe(24)}


def my_info_with_token(h, body):
    """Profile for SignUpViewModel; a renewed token pair comes back in the response headers."""
    u = auth(h)
    old = h.headers.get("refreshToken", "")
    if token_user(old, "refresh") is u:
        del S["tokens"][old]
    access, refresh = issue(u)
    first, _, last = u["name"].partition(" ")
    data = {"approved": "1", "email": u["email"], "field_first_name": first, "field_last_name": last,
            "field_mobile_no": u["number"], "field_mobile_no_verified": "1" if u["number"] else "0",
            "group_compleated": "1", "group_id": str(u.get("station_id") or ""), "provider": "local",
            "uid": str(u["id"]), "user_picture": "",
            "uuid": str(uuid.uuid5(uuid.NAMESPACE_URL, "user/%d" % u["id"]))}
    return 200, {"data": data}, {"access_token": access, "refresh_token": refresh}


ROUTES = {
    ("POST", "api/user/sign-in"): sign_in,
    ("GET", "api/generate/access/token"): generate_access_token,
    ("POST", "api/oauth/token"): oauth_token,
    ("GET", "api/user/me"): get_me,
    ("PATCH", "api/user/me"): patch_me,
    ("POST", "api/add-anonymous-result"): add_anonymous_result,
    ("POST", "api/add-polling-result"): add_polling_result,
    ("GET", "api/my-polling-results"): my_polling_results,
    ("POST", "api/peoples"): peoples,
    ("POST", "api/user/lost-password"): lost_password,
    ("POST", "api/user/lost-password-reset"): lost_password_reset,
    ("GET", "api/session/token"): session_token,
    ("GET", "api/my/info"): my_info_with_token,
}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def read_body(self):
        return self.rfile.read(int(self.headers.get("Content-Length") or 0))

    def send(self, code, body, headers=None, ctype="application/json"):
        data = body if isinstance(body, bytes) else json.dumps(body).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        for k, v in (headers or {}).items():
            self.send_header(k, v)
        self.end_headers()
        self.wfile.write(data)

    def handle_any(self, method):
        body = self.read_body()
        path = urllib.parse.urlsplit(self.path).path.strip("/")
        if method == "GET" and path.startswith("files/"):
            name = os.path.basename(urllib.parse.unquote(path[6:]))
            file = os.path.join(CFG["dir"], "files", name)
            if not name or not os.path.isfile(file):
                return self.send(404, {"message": "Not found"})
            with open(file, "rb") as f:
                return self.send(200, f.read(), ctype=mimetypes.guess_type(name)[0] or "image/jpeg")
        endpoint = ROUTES.get((method, path))
        if endpoint is None:
            return self.send(404, {"message": "Not found"})
        with LOCK:
            try:
                reply = endpoint(self, body)
            except Reply as r:
                reply = (r.code, r.body)
            except (ValueError, KeyError, TypeError, AttributeError) as e:
                reply = (400, {"message": "Bad request: %s" % e})
            save_state()
        self.send(*reply)

    def do_GET(self):
        self.handle_any("GET")

    def do_POST(self):
        self.handle_any("POST")

    def do_PATCH(self):
        self.handle_any("PATCH")


def main():
    p = argparse.ArgumentParser(description="Stand-in for the app's backend.")
    p.add_argument("--port", type=int, default=8080, help="0 picks a free port")
    p.add_argument("--data", default=os.path.join(HERE, "data"), help="state and uploads folder")
    p.add_argument("--token-ttl", type=int, default=3600, help="access token lifetime, seconds")
    args = p.parse_args()
    CFG.update(dir=os.path.abspath(args.data), access_ttl=args.token_ttl)
    load_state()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("listening on %d" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    sys.exit(main())

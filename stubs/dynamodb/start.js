// Stand-in for the DynamoDB service: dynalite on 127.0.0.1:PORT holding table actualizar_noticias with the item of ITEM_JSON. Usage: node start.js PORT ITEM_JSON
const http = require('http');
const fs = require('fs');
const port = +process.argv[2], itemFile = process.argv[3];
const fail = e => { console.error(String(e && e.stack || e)); process.exit(1); };
const call = (action, body) => new Promise((ok, ko) => {
  const data = JSON.stringify(body);
  const req = http.request({ host: '127.0.0.1', port, method: 'POST', path: '/', headers: {
    'X-Amz-Target': 'DynamoDB_20120810.' + action,
    'Content-Type': 'application/x-amz-json-1.0',
    'X-Amz-Date': '20200101T000000Z',
    'Authorization': 'AWS4-HMAC-SHA256 Credential=x/20200101/us-east-1/dynamodb/aws4_request, SignedHeaders=host, Signature=x',
    'Content-Length': Buffer.byteLength(data) } }, res => {
    let out = '';
    res.on('data', c => out += c);
    res.on('end', () => res.statusCode == 200 ? ok(out) : ko(new Error(action + ' ' + res.statusCode + ' ' + out)));
  });
  req.on('error', ko);
  req.end(data);
});
const server = require('dynalite')({ createTableMs: 0 });
server.on('error', fail);
server.listen(port, '127.0.0.1', () => call('CreateTable', {
  TableName: 'actualizar_noticias',
  AttributeDefinitions: [{ AttributeName: 'id', AttributeType: 'N' }],
  KeySchema: [{ AttributeName: 'id', KeyType: 'HASH' }],
  ProvisionedThroughput: { ReadCapacityUnits: 1, WriteCapacityUnits: 1 }
}).then(() => call('PutItem', { TableName: 'actualizar_noticias', Item: JSON.parse(fs.readFileSync(itemFile, 'utf8')) }))
  .then(() => console.log('ready')).catch(fail));
